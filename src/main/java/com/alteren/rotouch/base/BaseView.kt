package com.alteren.rotouch.base

/**
 * Implemented by screens that show a progress bar during work.
 */
interface BaseView {

    /**
     * Shows the progress bar; [blockView] tells whether the view is blocked meanwhile.
     */
    fun showProgressBar(blockView: Boolean = false)

    fun hideProgressBar()

}
