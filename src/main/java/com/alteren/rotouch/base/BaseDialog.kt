/*
 * Gives dialog fragments a common shape: onCreateView inflates the layout id the subclass returns,
 * and binding, which the subclass sets, is cleared in onDestroyView so it does not outlive the
 * view.
 */
package com.alteren.rotouch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragments inflate [getViewId]; each subclass sets [binding] from [injectBinding] in
 * onViewCreated.
 */
abstract class BaseDialog<B : ViewDataBinding> : DialogFragment() {

    /**
     * Null before the subclass sets it and after the view is destroyed.
     */
    var binding: B? = null

    abstract fun getViewId(): Int

    abstract fun injectBinding(view: View): B?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getViewId(), container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
