/*
 * Gives activities a single popup progress spinner that is shown and hidden through the BaseView
 * calls. showProgressBar builds the popup once, tints its indicator and sizes it to the full
 * screen or to its content. It then posts the show call to the content view. hideProgressBar
 * dismisses the popup and clears the reference so a later show builds a new one, and onDestroy
 * hides it before the activity goes away.
 */
package com.alteren.rotouch.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.alteren.rotouch.R

/**
 * Base activity. Cover common activity task here
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * Non-null exactly while a spinner has been created and not yet hidden.
     */
    private var progressBar:PopupWindow?=null


    /**
     * Activate progress bar
     * @param blockView Defined either display progress bar in full screen or dimiss view section. TRUE mean Full screen.
     */
    override fun showProgressBar(blockView:Boolean ) {

        // A second call while a spinner exists is ignored, even if blockView differs.
        if(progressBar!=null){
            return
        }
        val inflater =  getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val customView = inflater?.inflate(R.layout.view_progressbar, null)
        val progress = customView?.findViewById<ProgressBar>(R.id.progressBar)
        val color = ContextCompat.getColor(this, R.color.blue)
        // Tints the indeterminate drawable with R.color.blue using SRC_ATOP.
        progress?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color,
                BlendModeCompat.SRC_ATOP)
        // blockView true makes both dimensions MATCH_PARENT so the popup covers the screen; false
        // wraps the spinner.
        progressBar = PopupWindow(
            customView,
            if (blockView) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (!blockView) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )



        val rootView = findViewById<View>(android.R.id.content)
        // Posting runs the show after the current message, once the content view can anchor a
        // popup window.
        rootView.post {
            progressBar?.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }
    }

    override fun hideProgressBar() {
        if(progressBar==null){
            return
        }
        progressBar?.dismiss()
        // Cleared so the next showProgressBar call is not stopped by its own guard.
        progressBar=null
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the popup window does not outlive the activity.
        hideProgressBar()
        super.onDestroy()
    }


}
