/*
 * Draws a gauge of Value against Goal: a half ring split into two quarters, a blue bar whose angle
 * grows with Value, a title, the goal and the value. The background turns green once Value reaches
 * Goal. The fields are public and are read only when the view redraws.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import java.text.NumberFormat;

public class MyGauge extends View
{
	public MyGauge(Context context) 
	{
		super(context);
	}
	
	public MyGauge(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyGauge(Context context, AttributeSet attrs, int defStyle) 
	{ 
		super(context, attrs, defStyle);
	}
	
    public float Value = 0f;
    public String Title = "";
    public float Goal = 0f;
    public Boolean GoalInteger = false;
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int minw = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int w = resolveSizeAndState(minw, widthMeasureSpec, 1);
        int minh = MeasureSpec.getSize(w) - getPaddingBottom() - getPaddingTop();
        // Height follows the resolved width, which aims for a square view.
        int h = resolveSizeAndState(MeasureSpec.getSize(w), heightMeasureSpec, 0);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
    	super.onDraw(canvas);
		if(Value >= Goal)
			canvas.drawColor(Color.rgb(0, 200, 0));
		else
			canvas.drawColor(Color.rgb(255, 157, 157));
    	Paint p = new Paint();
    	
    	int x = getWidth(); 
    	int y = getHeight(); 
    	
    	// The box is (x-100) pixels on each side, so the arcs are circular. Angle 180 is the left
    	// end and 270 is the top, so yellow covers the left quarter and green covers the right
    	// quarter.
    	RectF rectF = new RectF(50, 130, x-50, x + 30);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(78);
		p.setColor(Color.YELLOW);
		canvas.drawArc(rectF, 180, 90, false, p);
		p.setColor(Color.GREEN);
		p.setStyle(Paint.Style.STROKE);
		canvas.drawArc(rectF, 270, 90, false, p);
		
		p.setStrokeWidth(35);
		p.setColor(Color.BLUE);
		float sweepAngle = 0f;
		// A worked example: Value 50 with Goal 100 gives 45 degrees, and reaching Goal gives 90,
		// the top centre. The bar is capped at 180, which is twice Goal. A Goal of 0 leaves the
		// sweep at 0.
		if(Goal != 0) sweepAngle = ((Value / Goal) * 90);
		if(sweepAngle > 180) sweepAngle = 180;
		canvas.drawArc(rectF, 180, sweepAngle, false, p);
		
		p.setStrokeWidth(5);
		p.setColor(Color.DKGRAY);
		canvas.drawRect(new RectF(0, 0, x, y), p);
		
		p.setColor(Color.BLACK);
		p.setStyle(Paint.Style.FILL_AND_STROKE);
		p.setStrokeWidth(1);
		p.setTextSize(40);
		p.setTextAlign(Paint.Align.CENTER);
		
		canvas.drawText(this.Title, x / 2, 40, p);
		
		String tempGoal = "Goal: ";
		// When GoalInteger is true, both numbers are truncated to whole numbers, so 7.9 is shown
		// as 7.
		if(GoalInteger)
		{
			tempGoal += String.valueOf((int)Goal);
			String tempValue = String.valueOf((int)Value);
			canvas.drawText(tempGoal, x / 2, 80, p);
			canvas.drawText(tempValue, x / 2, x / 2 + 60, p);
		}
		else
		{
			// Uses the currency format of the device's default locale.
			NumberFormat formatter = NumberFormat.getCurrencyInstance();
			tempGoal += formatter.format(Goal);
			String tempValue = formatter.format(Value);
			canvas.drawText(tempGoal, x / 2, 80, p);
			canvas.drawText(tempValue, x / 2, x / 2 + 60, p);
		}
		
    }
   
    class GaugeAnimation extends Animation
    { 
    }
}
