/*
 * Shows the jobs under one customer card as rows with checklist, clock, edit, finish and priority
 * controls. Each row's icons are picked by comparing its TIPData fields with string resources. The
 * caller fills customers and may set setPriorityByJob, and binding draws each row. Binding also
 * writes the position of any row whose ClockedIn is not the N string, and this adapter, into the
 * shared CustomerHeaderAdapter. Clicks go out through the constructor lambdas with the row's item,
 * its current position, headerPosition and this adapter, so the caller can change data and notify
 * the right adapter.
 */
package com.alteren.rotouch.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alteren.rotouch.BR
import com.alteren.rotouch.DataClasses.TIPData
import com.alteren.rotouch.R
import com.alteren.rotouch.databinding.ItemTechViewCustomerBinding
import com.alteren.rotouch.utils.TimeUtil
import com.alteren.rotouch.utils.extensions.inflate

/**
 * headerPosition is the card this list sits under and goes unchanged to the clock, checklist and
 * finish listeners. limitTech hides the change-technician button and isEstimate hides the priority
 * label on every row.
 */
open class CustomerItemAdapter(private val technicianChangeListener: (cust: TIPData) -> Unit,
                               private val editJobListener: (cust: TIPData, pos: Int, adapter: CustomerItemAdapter) -> Unit,
                               private val clockListener: (cust: TIPData, pos: Int, parentCardPos: Int, adapter: CustomerItemAdapter) -> Unit,
                               private val checkListListener: (cust: TIPData, pos: Int, parentCardPos: Int, adapter: CustomerItemAdapter) -> Unit,
                               private val markFinishListener: (cust: TIPData, pos: Int, adapter: CustomerItemAdapter, parentCardPos: Int, customerHeaderAdapter: CustomerHeaderAdapter) -> Unit,
                               private val headerPosition: Int,
                               private val customerHeaderAdapter: CustomerHeaderAdapter,
                               private val limitTech: Boolean,
                               private val isEstimate: Boolean) : RecyclerView.Adapter<CustomerItemAdapter.CustomerViewHolder>() {


    /**
     * When true every row shows its priority label; when false only row 0 does. It is read at bind
     * time, so a change shows only after a rebind.
     */
    var setPriorityByJob = false

    /**
     * Read by position both when binding and when a click fires; null counts as empty.
     */
    var customers: ArrayList<TIPData>? = null

    companion object {
        const val TAG = "CustomerAdapter"
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        return CustomerViewHolder(DataBindingUtil.bind<ViewDataBinding>(parent.inflate(R.layout.item_tech_view_customer)))
    }

    override fun getItemCount(): Int {
        return customers?.size ?: 0
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val curCustomer = customers?.let {
            it[position]
        }

        holder.binding?.setVariable(BR.model, curCustomer)

        //CHECKLIST BUTTON
        holder.checklistAction.apply {
            curCustomer?.let {
                when {
                    // Checklist equal to the complete string shows the green icon and incomplete
                    // shows the red one; any other value hides the button but keeps its space.
                    it.Checklist.equals(context.getString(R.string.complete)) -> {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.listgreen)
                    }
                    it.Checklist.equals(context.getString(R.string.incomplete)) -> {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.listred)
                    }
                    else -> {
                        visibility = View.INVISIBLE
                    }
                }
            }

        }


        //CLOCKED IN BUTTON
        holder.clockAction.apply {
            // True when ClockedIn equals the N string; that case draws the gray clock, and every
            // other value counts as clocked in.
            val isClockedIn = curCustomer?.ClockedIn.equals(context.getString(R.string.N))

            //not clocked in
            if (isClockedIn == true) {
                setImageResource(R.drawable.clockgray)
            } else {
                setImageResource(R.drawable.clockgreen)
                // Every bound clocked-in row overwrites these two header fields, so they hold
                // whichever such row was bound last.
                customerHeaderAdapter.lastClockedInPosition = position
                customerHeaderAdapter.lastClockedInItemAdapter = this@CustomerItemAdapter
            }
            //timer label for clocked in job
            val calculatedTime = TimeUtil.calculateTime(curCustomer?.LastTime, curCustomer?.Time,
                    !isClockedIn
            )

            // calculateTime gets the last and total times and true for a clocked-in row. A null or
            // empty result removes the label from the layout; anything else becomes its text.
            if (calculatedTime.isNullOrEmpty()) {
                holder.timeLabel.visibility = View.GONE
            } else {
                holder.timeLabel.visibility = View.VISIBLE
            }
            holder.timeLabel.text = calculatedTime
        }

        //EDIT BUTTON
        holder.editAction.apply {
            curCustomer?.let {
                // HasEdit equal to the N string shows the blue edit icon; any other value shows
                // the green one.
                setImageResource(if (it.HasEdit.equals(context.getString(R.string.N))) R.drawable.editblue else R.drawable.editgreen)
            }
        }

        //FINISH BUTTON
        holder.finishAction.apply {
            curCustomer?.let {
                // Finished equal to N gives the gray check and anything else the green one.
                setImageResource(if (it.Finished.equals(holder.editAction.context.getString(R.string.N))) R.drawable.checkgray else R.drawable.checkgreen)
            }
        }

        //PRIORITY LABEL


        holder.priorityLabel.apply {
            // Visibility is set on every path because holders are reused: row 0 always starts
            // visible, and later rows only when setPriorityByJob is true.
            if(position == 0){
                visibility = View.VISIBLE
            }

            if (setPriorityByJob) {
                visibility = View.VISIBLE
            } else {
                if (position != 0) {
                    visibility = View.INVISIBLE
                }
            }
            curCustomer?.let {
                // A priority of 99 or more hides the label whatever was decided above. Example:
                // row 2 with setPriorityByJob true and Priority 4 shows 4; with Priority 99 it is
                // invisible.
                if (it.Priority < 99){
                    text = it.Priority.toString()
                } else {
                    visibility = View.INVISIBLE
                }

            }
        }

        if (isEstimate) holder.priorityLabel.visibility = View.INVISIBLE

        holder.changeTechnicianAction.visibility = if (limitTech) View.GONE else View.VISIBLE

    }


    /**
     * binding!! throws if the inflated view has no binding, and the cast needs an
     * ItemTechViewCustomerBinding.
     */
    inner class CustomerViewHolder(val binding: ViewDataBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        val itemTechViewCustomerBinding: ItemTechViewCustomerBinding = binding as ItemTechViewCustomerBinding
        val changeTechnicianAction = itemTechViewCustomerBinding.changeTechnicianAction
        val editAction = itemTechViewCustomerBinding.editAction
        val finishAction = itemTechViewCustomerBinding.finishAction
        val clockAction = itemTechViewCustomerBinding.clockAction
        val timeLabel = itemTechViewCustomerBinding.timeLabel
        val checklistAction = itemTechViewCustomerBinding.checklistAction
        val priorityLabel = itemTechViewCustomerBinding.priorityLabel

        /**
         * Listeners are attached once per holder and find the row at click time through
         * bindingAdapterPosition. getOrNull turns NO_POSITION, or a position past the end of
         * customers, into no call.
         */
        init {
            changeTechnicianAction.setOnClickListener {
                customers?.let {
                    it.getOrNull(bindingAdapterPosition)?.let { cust ->
                        technicianChangeListener(cust)
                    }
                }
            }

            editAction.setOnClickListener {
                customers?.let {
                    it.getOrNull(bindingAdapterPosition)?.let { cust ->
                        editJobListener(cust, bindingAdapterPosition, this@CustomerItemAdapter)
                    }
                }

            }
            // Unlike the other listeners, this one takes the adapter before headerPosition and
            // also gets the header adapter itself.
            finishAction.setOnClickListener {
                customers?.let {
                    it.getOrNull(bindingAdapterPosition)?.let { cust ->
                        markFinishListener(cust, bindingAdapterPosition, this@CustomerItemAdapter, headerPosition, customerHeaderAdapter)
                    }
                }
            }
            clockAction.setOnClickListener {
                customers?.let {
                    it.getOrNull(bindingAdapterPosition)?.let { cust ->
                        clockListener(cust, bindingAdapterPosition, headerPosition, this@CustomerItemAdapter)
                    }
                }
            }

            checklistAction.setOnClickListener {
                customers?.let {
                    it.getOrNull(bindingAdapterPosition)?.let { cust ->
                        checkListListener(cust, bindingAdapterPosition, headerPosition, this@CustomerItemAdapter)
                    }
                }
            }
        }
    }

}
