package com.alteren.rotouch.utils

import android.view.View
import android.view.animation.AnimationUtils
import com.alteren.rotouch.R

object ViewAnimationUtils {

    /**
     * Slides the shown view out to the left and the target view in from the right.
     */
    fun performTransitionOfViewsFromRightToLeft(visibleView: View, targetView: View) {
        visibleView.startAnimation(AnimationUtils.loadAnimation(visibleView.context, R.anim.slide_out_fragment_to_left))
        visibleView.visibility = View.GONE
        targetView.visibility = View.VISIBLE
        targetView.startAnimation(AnimationUtils.loadAnimation(targetView.context, R.anim.slide_in_fragment_from_right))
    }
}
