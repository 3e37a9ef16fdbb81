/*
 * Shows a titled dialog that lists condition strings and reports which one the user taps. The
 * companion factory packs the conditions, title, image-requiring positions and a Parcelable
 * listener into the arguments Bundle. onCreate reads these back into fields. onViewCreated then
 * turns each string into a row model, flags the listed positions, and hands the list to an
 * adapter. A tap passes the row's position to the listener and closes the dialog, and the cancel
 * button also closes it.
 */
package com.alteren.rotouch.ui.checklistconditions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alteren.rotouch.DataClasses
import com.alteren.rotouch.R
import com.alteren.rotouch.base.BaseDialog
import com.alteren.rotouch.databinding.FragmentChecklistConditionsDialogBinding
import com.alteren.rotouch.ui.adapters.SimpleListAdapter

class ChecklistConditionsDialogFragment: BaseDialog<FragmentChecklistConditionsDialogBinding>() {

    /**
     * Filled only in onCreate from the arguments; if there are none, these stay null and the
     * dialog shows an empty list.
     */
    private var conditions:Array<String>? = null
    private var title:String? = null
    private var positionRequireImage:IntArray? = null
    private var onItemClickListener:OnClickListener? = null

    override fun getViewId(): Int  = R.layout.fragment_checklist_conditions_dialog

    override fun injectBinding(view: View): FragmentChecklistConditionsDialogBinding? {
        return DataBindingUtil.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = injectBinding(view)

        val checklistConditionsRecyclerView = binding?.checklistConditionsRecyclerView
        val cancelBtn = binding?.cancelAction
        val titleLabel = binding?.titleLabel

        val checkListConditions = ArrayList<DataClasses.CheckListConditions>()

        // The row's position is found by searching the built list; with no listener set, a tap
        // only dismisses the dialog.
        val simpleListAdapter = SimpleListAdapter<DataClasses.CheckListConditions>(R.layout.row_checklist_condition){
            onItemClickListener?.onClickItem(checkListConditions.indexOf(it))
            this@ChecklistConditionsDialogFragment.dismiss()
        }

        // For conditions [A, B, C] and positions [1], only B gets RequireImage "1", and tapping C
        // reports 2.
        conditions?.forEachIndexed { index, s ->
            val condition = DataClasses().CheckListConditions()
            condition.Condition = s
            if(positionRequireImage?.contains(index) == true) condition.RequireImage = "1"
            checkListConditions.add(condition)
        }

        titleLabel?.text = title

        cancelBtn?.setOnClickListener {
            this.dismiss()
        }

        simpleListAdapter.setItems(checkListConditions)
        checklistConditionsRecyclerView?.adapter = simpleListAdapter

    }

    /**
     * These keys must match the ones written in newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            conditions = it.getStringArray("conditions")
            title = it.getString("title")
            positionRequireImage = it.getIntArray("positionRequireImage")
            onItemClickListener = it.getParcelable("onItemClickListener")
        }
    }

    /**
     * The window is set to full width, with its height wrapping the list content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Parcelable so that it can be stored in the arguments Bundle.
     */
    interface OnClickListener : Parcelable{
        fun onClickItem(model:Any?)
    }

    companion object {
        @JvmStatic
        fun newInstance(
                positionsRequireImage: Array<Int>,
                title: String,
                conditions: Array<String>,
                onItemClickListener: OnClickListener
                        )
                    = ChecklistConditionsDialogFragment().apply {

           arguments = Bundle().also { conditionsBundle ->
                conditionsBundle.putStringArray("conditions", conditions)
                conditionsBundle.putString("title", title)
                // putIntArray takes a primitive IntArray, so the boxed array is converted.
                conditionsBundle.putIntArray("positionRequireImage",positionsRequireImage.toIntArray())
                conditionsBundle.putParcelable("onItemClickListener", onItemClickListener)
           }

        }

    }
}
