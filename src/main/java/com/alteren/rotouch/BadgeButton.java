/*
 * A button that draws a red filled circle near its top-right corner on top of its normal content.
 * ShowBadge and HideBadge set or clear a flag and request a redraw, and onDraw paints the circle
 * only while the flag is set.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

public class BadgeButton extends Button {

    private Paint paint = new Paint();
    private boolean _hasBadge = false;

    public BadgeButton(Context context) {
        super(context);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (_hasBadge) {
            paint.setColor(Color.RED);
            paint.setStrokeWidth(10);
            paint.setStyle(Paint.Style.FILL);
            // The center sits 20 px left of the right edge and 15 px down with radius 15, so on a
            // 100 px wide button the circle spans x 65 to 95 and y 0 to 30.
            canvas.drawCircle(this.getWidth() - 20, 15, 15, paint);
        }
    }

    public void ShowBadge() {
        _hasBadge = true;
        invalidate();
    }

    public void HideBadge() {
        _hasBadge = false;
        invalidate();
    }
}
