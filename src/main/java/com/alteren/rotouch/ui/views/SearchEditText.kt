/*
 * Makes a single-line search field with a search icon on the right and reports taps on that icon.
 * The constructors place the icon, setCompoundDrawables keeps it, and onTouchEvent checks each
 * press against its bounds before calling the listener from setDrawableClickListener.
 */
package com.alteren.rotouch.ui.views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText

/**
 * Custom EditText tied to intercept DrawableRight
 */
class SearchEditText : AppCompatEditText {
    private var drawableRight: Drawable? = null
    private var actionX = 0
    private var actionY = 0
    /**
     * Reading this throws if setDrawableClickListener was never called before the icon is tapped.
     */
    private lateinit var clickListener: OnClickListener

    /*
     * (non-Javadoc)
     *
     * @seeandroid.widget.TextView#setCompoundDrawables(android.graphics.drawable.
     * Drawable, android.graphics.drawable.Drawable,
     * android.graphics.drawable.Drawable, android.graphics.drawable.Drawable)
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // A null right drawable keeps the earlier one, so taps are still tested against its old
        // bounds.
        if (right != null) {
            drawableRight = right
        }
        super.setCompoundDrawables(left, top, right, bottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            actionX = event.x.toInt()
            actionY = event.y.toInt()
            if (drawableRight != null) {
                val bounds: Rect? = if (drawableRight != null) drawableRight?.bounds else null
                var x: Int
                var y: Int
                val extraTapArea = 13
                /*
        * IF USER CLICKS JUST OUT SIDE THE RECTANGLE OF THE DRAWABLE BUT STILL
        * INSIDE THE AREA OCCUPIED BY THE DRAWABLE, THEN ALSO RESULT MUST BE
        * CONSIDERED FOR DRAWABLE CLICK.
        *
        * SO I EXPAND THE TOUCH AREA OF THE DRAWABLE HERE.
        */
                x = actionX + extraTapArea
                y = actionY - extraTapArea
                // Maps the press into the icon's own bounds, measured from the right edge: on a
                // 400 px wide view, a press at (370, 30) gives x = 400 - 383 = 17 and y = 30 - 13
                // = 17.
                x = getWidth() - x
                // Presses within 13 px of the right edge get the 13 back, and presses in the top
                // 13 px use the raw press height instead.
                if (x <= 0) x += extraTapArea
                y = if (y <= 0) actionY else y
                if (bounds != null && bounds.contains(x, y)) {
                    clickListener.onClick(null)
                    performClick()
                    // Returning false on the down event keeps the rest of the gesture away from
                    // this view, so the field does not also take the tap.
                    event.action = MotionEvent.ACTION_CANCEL
                    return false
                }
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setSingleLine()
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_search, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setSingleLine()
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_search, 0)
    }

    fun setDrawableClickListener(listener: OnClickListener) {
        clickListener = listener
    }

    @Throws(Throwable::class)
    protected fun finalize() {
        drawableRight = null
    }
}
