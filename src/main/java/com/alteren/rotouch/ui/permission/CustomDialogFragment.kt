/*
 * Shows a dialog with a message, two buttons and a row of icons, all set from arguments.
 * newInstance puts string resource ids, drawable ids and Parcelable click listeners into a Bundle.
 * onCreate copies them into fields, and onViewCreated binds the layout and fills the message, the
 * button labels and the icon list from those fields. Because the settings are kept in the
 * fragment's arguments, the dialog can rebuild them when it is recreated. Each button dismisses
 * the dialog first and then calls its listener, if there is one.
 */
package com.alteren.rotouch.ui.permission

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alteren.rotouch.R
import com.alteren.rotouch.base.BaseDialog
import com.alteren.rotouch.databinding.FragmentCustomDialogBinding
import com.alteren.rotouch.ui.adapters.SimpleListAdapter
import com.alteren.rotouch.ui.common.OnClickListener

/**
 * Use the [CustomDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CustomDialogFragment : BaseDialog<FragmentCustomDialogBinding>() {

    /**
     * String resource ids, filled in onCreate and resolved with getString in onViewCreated.
     */
    private var button2Text: Int = 0
    private var button1Text: Int = 0
    private var message: Int = 0
    /**
     * The listeners are public, but when arguments exist onCreate replaces them. An absent key
     * gives null, so a button1 listener set before onCreate is lost if newInstance had none.
     */
    var button1ClickListener: OnClickListener? = null
    var button2ClickListener: OnClickListener? = null
    /**
     * Drawable resource ids shown in the list, or null when they are absent.
     */
    private var drawables: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, every field keeps its default.
        arguments?.let {
            button1Text = it.getInt("button1Text")
            button2Text = it.getInt("button2Text")
            message = it.getInt("message")
            button2ClickListener = it.getParcelable("button2ClickListener")
            button1ClickListener = it.getParcelable("button1ClickListener")
            drawables = it.getIntArray("drawables")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = injectBinding(view)
        binding?.message?.text = getString(message)

        val button1 = binding?.button1Action
        button1?.text = getString(button1Text)
        // dismiss comes before the listener call, so the listener runs after the dismissal has
        // been requested.
        button1?.setOnClickListener {
            dismiss()
            button1ClickListener?.onClickItem()
        }

        val button2 = binding?.button2Action
        button2?.text = getString(button2Text)
        button2?.setOnClickListener {
            dismiss()
            button2ClickListener?.onClickItem()
        }

        val recyclerView = binding?.recyclerView

        // Every row uses row_permission_icon, and the click handler does nothing.
        val adapter = SimpleListAdapter<Any>(
            R.layout.row_permission_icon
        ) { }
        // Icons are separated by a "+" icon, none after the last one
        val list = mutableListOf<Any>()
        // For the ids [a, b, c] the list becomes [a, +, b, +, c], and a single id gives just [a].
        // A null or empty array gives an empty list.
        drawables?.forEachIndexed { index, drawable ->
            list.add(drawable)
            if (index != (drawables?.size?.minus(1)))
                list.add(R.drawable.ic_baseline_add_24)
        }

        adapter.setItems(list)

        recyclerView?.adapter = adapter
    }

    override fun injectBinding(view: View): FragmentCustomDialogBinding? {
        return DataBindingUtil.bind(view)
    }

    /**
     * The layout whose views injectBinding binds.
     */
    override fun getViewId(): Int {
        return R.layout.fragment_custom_dialog
    }

    companion object {

        /**
         * button2 comes before button1 in the parameter order. Only button1's listener is
         * optional, and it is left out of the Bundle when null. Both listeners must be Parcelable
         * for putParcelable to accept them.
         */
        @JvmStatic
        fun newInstance(
            button2Text: Int,
            button1Text: Int,
            message: Int,
            drawables: IntArray,
            button2ClickListener: OnClickListener,
            button1ClickListener: OnClickListener?
        ) =
            CustomDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("button1Text", button1Text)
                    putInt("button2Text", button2Text)
                    putInt("message", message)
                    putParcelable(
                        "button2ClickListener",
                        button2ClickListener
                    )
                    if (button1ClickListener != null)
                        putParcelable(
                            "button1ClickListener",
                            button1ClickListener
                        )
                    putIntArray("drawables", drawables)
                }
            }
    }
}
