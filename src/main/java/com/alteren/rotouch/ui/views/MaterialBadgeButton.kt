package com.alteren.rotouch.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

class MaterialBadgeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs) {

    private var hasBadge = false
    private val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (hasBadge) {
            paint.color = Color.RED
            paint.strokeWidth = 10f
            paint.style = Paint.Style.FILL

            // Calculating the position to draw the badge
            val x = width - 20
            val y = 15f

            canvas.drawCircle(x.toFloat(), y, 15f, paint)
        }
    }

    /**
     * Call this method to show the dot badge
     */
    fun showBadge() {
        hasBadge = true
        invalidate()
    }

    /**
     * Call this method to hide the dot badge
     */
    fun hideBadge() {
        hasBadge = false
        invalidate()
    }
}
