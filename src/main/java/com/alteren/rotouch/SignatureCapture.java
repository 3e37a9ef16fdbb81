/*
 * Records touch input as one Path and draws it in onDraw with a round-capped, 5-pixel black
 * stroke. onTouchEvent starts a subpath on each down, extends it on move and up, marks the pad
 * signed, then invalidates. getPng paints the same path on a white bitmap of the view's size and
 * compresses it, and clear resets both the path and the flag.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * A signature pad: the finger draws black strokes; clear() wipes them, isEmpty() tells whether
 * anything was signed and getPng() gives the signature as PNG bytes on white.
 */
public class SignatureCapture extends View {

    private final Paint paint = new Paint();
    private final Path path = new Path();
    /**
     * Set by any move or up event, so even a plain tap counts, since its up event draws a
     * zero-length line.
     */
    private boolean signed = false;

    public SignatureCapture(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * Events other than down, move and up, such as cancel, are not consumed and draw nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a surrounding scroll view from taking the stroke.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                signed = true;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    public boolean isEmpty() {
        return !signed;
    }

    public byte[] getPng() {
        // Width and height are at least 1 because createBitmap rejects zero sizes, as happens
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }
}
