/*
 * Lets the user draw over an image shown in the view, keeping finished strokes in an offscreen
 * bitmap the size of the view. When isDrawing is true, touch events build a smoothed path that is
 * drawn live and written into the bitmap when the finger lifts. When isDrawing is false, lifting
 * the finger stamps an arrow figure chosen by ArrowType at the release point. onSizeChanged, or
 * Reset, must create the bitmap and its canvas before onDraw or touch handling uses them.
 * getBitmap merges the strokes with the image's own bitmap at the image's resolution.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MyDrawingView extends androidx.appcompat.widget.AppCompatImageView
{

    public MyDrawingView(Context c, AttributeSet attrs, int defStyle)
    {
        super(c, attrs, defStyle);
        Setup(c);
    }
    
    public MyDrawingView(Context c, AttributeSet attrs)
    {
        super(c, attrs);
        Setup(c);
    }

	public MyDrawingView(Context c)
    {
        super(c);
        Setup(c);
    }

	/**
	 * Runs from every constructor, so the paints and paths exist before the first draw or touch.
	 * Strokes use a red, round-capped 10-pixel pen, and the drag marker uses a thin blue outline.
	 */
	private void Setup(Context c)
    {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(10);
        
        context = c;
        
        mPath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        circlePaint = new Paint();
        circlePath = new Path();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.BLUE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.MITER);
        circlePaint.setStrokeWidth(4f);
    }
    /**
     * Holds every committed stroke and arrow. mCanvas draws into it, and both are replaced
     * together by onSizeChanged and Reset.
     */
    public Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    private Paint mBitmapPaint;
    Context context;
    private Paint circlePaint;
    private Path circlePath;
    
    /**
     * When true, touches draw freehand; when false, touches place an arrow whose shape ArrowType
     * selects.
     */
    public boolean isDrawing = true;
    public String ArrowType = "dl";
    /**
     * When true, onSizeChanged keeps the current bitmap and its strokes, even though the bitmap
     * then keeps its old size.
     */
    public boolean NoRefresh = false;
    public boolean Remember = false;
    
    /**
     * Throws away all strokes by allocating a fresh bitmap at the current view size.
     * Bitmap.createBitmap throws IllegalArgumentException if the view has not been laid out yet
     * and has zero width or height.
     */
    public void Reset()
    {
        mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    	invalidate();
    }
	public int width;
    public int height;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
    	if(NoRefresh == false)
    	{
	        super.onSizeChanged(w, h, oldw, oldh);
	        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	        mCanvas = new Canvas(mBitmap);
    	}
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Draws in layers: committed strokes first, then the stroke in progress, then the drag
        // circle on top.
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(circlePath, circlePaint);
    }

    private float mX, mY;
    private static final float TOUCH_TOLERANCE = 4;
    public int ScreenHeight, ScreenWidth;

    private void touch_start(float x, float y)
    {
    	if(isDrawing)
    	{
	        mPath.reset();
	        mPath.moveTo(x, y);
	        mX = x;
	        mY = y;
    	}
    }

    private void touch_move(float x, float y)
    {
    	if(isDrawing)
    	{
	        // Moves smaller than 4 pixels on both axes are ignored. For example, from (10,10) to
	        // (13,12) adds nothing, while a move to (14,10) extends the path.
	        float dx = Math.abs(x - mX);
	        float dy = Math.abs(y - mY);
	        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
	        {
	            // Uses the last point as the control point and ends at the midpoint, which smooths
	            // corners. For example, from (0,0) to (10,4), the curve ends at (5,2).
	            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
	            mX = x;
	            mY = y;
	
	            circlePath.reset();
	            // Draws a circle of radius 30 around the latest point as a finger marker. touch_up
	            // clears it again.
	            circlePath.addCircle(mX, mY, 30, Path.Direction.CW);
	        }
    	}
    }
    
    private void touch_up()
    {
    	if(isDrawing) 
    	{
	        // Closes the stroke at its last point, writes it into the bitmap, and resets the live
	        // path so that onDraw does not draw it twice.
	        mPath.lineTo(mX, mY);
	        circlePath.reset();
	        mCanvas.drawPath(mPath, mPaint);
	        mPath.reset();
    	} 
    	else DrawArrow();
	}
	        
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		float x = event.getX();
		float y = event.getY();
		// Records the position on every event, so at ACTION_UP these fields hold the release point
		// that DrawArrow uses.
		ArrowX = x;
		ArrowY = y;
		
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
	            touch_start(x, y);
	            invalidate();
	            break;
	            
			case MotionEvent.ACTION_MOVE:
	            touch_move(x, y);
	            invalidate();
	            break;
	            
			case MotionEvent.ACTION_UP:
	            touch_up();
	            invalidate();
	            break;
		}
	    // Returning true claims the gesture, so the view keeps receiving the MOVE and UP events
	    // after DOWN.
	    return true;
	}

    private float ArrowX;
    private float ArrowY;

    private class MyPosition {
    	int Left;
    	int Top;
    }
    
	private void DrawArrow() 
	{
		// Places the arrow head at the touch point. The shaft runs 200 pixels diagonally toward
		// the upper right, since screen y grows downward, and two 100-pixel barbs point up and
		// right.
		if(ArrowType.equals("dl")) 
		{
			mPath.reset();
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX + 200, ArrowY - 200);
	
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX, ArrowY - 100);
	
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX + 100, ArrowY);
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
		}
		else if(ArrowType.equals("dr")) 
		{
			mPath.reset();
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX - 200, ArrowY - 200);
	
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX, ArrowY - 100);
	
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX - 100, ArrowY);
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
		}
		else if(ArrowType.equals("ul")) 
		{
			mPath.reset();
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX + 200, ArrowY + 200);
	
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX + 100, ArrowY);
	
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX, ArrowY + 100);
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
		}
		else if(ArrowType.equals("ur")) 
		{
			mPath.reset();
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX - 200, ArrowY + 200);
	
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX, ArrowY + 100);
			
			mPath.moveTo(ArrowX, ArrowY);
			mPath.lineTo(ArrowX - 100, ArrowY);
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
		}
	}
	
	public void setColor(Integer color)
	{
		mPaint.setColor(color);
	}
	
	public void setStrokeWidth(Integer width)
	{
		mPaint.setStrokeWidth(width);
	}
	
    private static Path makeArrow(float a, float b) 
    {
        Path p = new Path();
        float width = b / 2;
        float length = a;

        p.moveTo(-2, -width);
        p.lineTo(length, 0);
        p.lineTo(-2, width);
        p.lineTo(-2, -width);
        p.close();
        return p;
    }

	public Bitmap getBitmap() 
	{
		// Casting to BitmapDrawable throws ClassCastException if the image was set as another kind
		// of drawable.
		Drawable d = getDrawable();
		Bitmap bmp = ((BitmapDrawable) d).getBitmap();
		return combineBitmap(bmp, mBitmap);
	}

	public Bitmap combineBitmap (Bitmap bBG, Bitmap bDrawing)
	{
		if(bBG == null)
			return null;
		try
		{
			// Get display image ratio
			double dIR = (double)bBG.getWidth()/(double)bBG.getHeight();
			
			// Get view ratio
			double dVR = (double)getWidth()/(double)getHeight();
			
			// Determine scale and offset
			double iS = 0, iXO = 0, iYO = 0;
			// A worked example: a 400x200 image (ratio 2) in a 300x300 view (ratio 1) gives
			// useWidth. The displayed height is (1/2)*300 = 150, and the vertical offset is
			// (300-150)/2 = 75.
			boolean useWidth = dIR > dVR;

			// Determine offset and size of image based on view ratio
			if(useWidth)
			{
				iS = (dVR / dIR)*getHeight();
				iYO = ((double)getHeight() - iS) / 2;
				iXO = 0;
				iS = (double)getWidth();
			}
			else
			{
				iS = (dIR/dVR)*(double)getWidth();
				iXO = ((double)getWidth() - iS) / 2;
				iYO = 0;
				iS = (double)getHeight();
			}

			// Crop the drawing to the displayed image area, then scale it to the image size
			Bitmap b1 = bDrawing;
			// Continuing the example, this cuts 75 rows from the top and bottom of the 300x300
			// drawing, leaving 300x150, which is then scaled up to 400x200.
			b1 = (iXO > 0
					? Bitmap.createBitmap(b1, (int)iXO, 0, b1.getWidth() - (int)(iXO * 2), b1.getHeight())
					: Bitmap.createBitmap(b1, 0, (int)iYO, b1.getWidth(), b1.getHeight() - (int)(iYO * 2)));
			b1 = Bitmap.createScaledBitmap(b1, bBG.getWidth(), bBG.getHeight(), true);
			
			int widthB1 = b1.getWidth();
			int heightB1 = b1.getHeight();
			Bitmap bmOverlay = Bitmap.createBitmap(bBG.getWidth(), bBG.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmOverlay);
			canvas.drawBitmap(bBG, 0, 0, null);
			// b1 was just scaled to the background size, so both offsets work out to 0.
			canvas.drawBitmap(b1, (bBG.getWidth() - widthB1) / 2, (bBG.getHeight() - heightB1) / 2, null);
			canvas.save();
			canvas.restore();
	
			return bmOverlay;
		}
		catch(Exception ex)
		{
			// Any failure while cropping, scaling or allocating makes the method return null, the
			// same as a missing background.
			return null;
		}
	}
}
