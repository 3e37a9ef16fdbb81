/*
 * A dialog that explains a permission request with a message, a row of icons and two buttons. Each
 * text, icon and listener travels in the arguments Bundle that newInstance builds. onCreate copies
 * them into fields, and onViewCreated binds them to the layout given by getViewId. Listeners must
 * be Parcelable to fit in the Bundle. Each button dismisses the dialog before calling its
 * listener.
 */
package com.alteren.rotouch.ui.permission

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alteren.rotouch.R
import com.alteren.rotouch.base.BaseDialog
import com.alteren.rotouch.databinding.FragmentPermissionRationaleDialogBinding
import com.alteren.rotouch.ui.adapters.SimpleListAdapter
import com.alteren.rotouch.ui.common.OnClickListener

class PermissionRationaleDialogFragment : BaseDialog<FragmentPermissionRationaleDialogBinding>() {
    /**
     * The three texts are string resource ids, and getString is called on each in onViewCreated,
     * so each must point to a real string.
     */
    private var button1Text: Int = 0
    private var button2Text: Int = 0
    private var message: Int = 0
    var button1ClickListener: OnClickListener? = null
    var button2ClickListener: OnClickListener? = null
    /**
     * Icon drawable ids in display order; if null, the icon list is empty.
     */
    private var drawables: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default.
        arguments?.let {
            button1Text = it.getInt("button1Text")
            button2Text = it.getInt("button2Text")
            message = it.getInt("message")
            button2ClickListener = it.getParcelable<OnClickListener>("button2ClickListener")
            // Stays null when newInstance got no first listener, and that button then only
            // dismisses.
            button1ClickListener = it.getParcelable<OnClickListener>("button1ClickListener")
            drawables = it.getIntArray("drawables")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = injectBinding(view)
        binding?.let { binding ->
            binding.message.text = getString(message)
            binding.button1Action.text = getString(button1Text)
            binding.button1Action.setOnClickListener {
                // The dialog is dismissed before the listener runs, in both buttons.
                dismiss()
                button1ClickListener?.onClickItem()
            }
            binding.button2Action.text = getString(button2Text)
            binding.button2Action.setOnClickListener {
                dismiss()
                button2ClickListener?.onClickItem()
            }
            // The item click lambda is empty, so tapping an icon does nothing.
            binding.recyclerView.adapter = SimpleListAdapter<Int>(R.layout.row_permission_icon){}.apply {
                // Icons separated by a "+" drawable between each pair
                setItems(mutableListOf<Int>().let { list ->
                  drawables?.forEachIndexed { index, icon ->
                        list.add(icon)
                        // Adds a "+" after every icon but the last, so [a, b, c] becomes [a, +, b,
                        // +, c], one icon stays [a], and an empty array gives an empty list.
                        if(index != drawables!!.size - 1) list.add(R.drawable.ic_baseline_add_24)
                    }
                    list
                })
            }
        }
    }

    override fun injectBinding(view: View): FragmentPermissionRationaleDialogBinding? {
        return DataBindingUtil.bind(view)
    }

    override fun getViewId(): Int {
        return R.layout.fragment_permission_rationale_dialog
    }


    companion object {
        @JvmStatic
        fun newInstance(
            button2Text: Int,
            button1Text: Int,
            message: Int,
            drawables: IntArray,
            button2ClickListener: OnClickListener,
            button1ClickListener: OnClickListener? = null,
        ) =
            PermissionRationaleDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("button1Text", button1Text)
                    putInt("button2Text", button2Text)
                    putInt("message", message)
                    putParcelable("button2ClickListener", button2ClickListener)
                    // Left out when null, so getParcelable in onCreate returns null for it.
                    button1ClickListener?.let {
                        putParcelable("button1ClickListener", it)
                    }
                    putIntArray("drawables",drawables)
                }
            }
    }
}
