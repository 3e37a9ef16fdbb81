package com.alteren.rotouch.ui.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alteren.rotouch.BR
import com.alteren.rotouch.DataClasses
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.Customer
import com.alteren.rotouch.databinding.ItemTechViewCustomerHeaderBinding
import com.alteren.rotouch.utils.extensions.inflate

/**
 * CustomerHeaderAdapter is the RecyclerView.Adapter used to display Repair Orders grouped by Customer.
 */

open class CustomerHeaderAdapter(
    private val hideCustomerInfo: Boolean,
    private val showThumbnails: Boolean,
    var customers: ArrayList<Customer>,
    private val headerListener: (Customer) -> Unit,
    private val technicianChangeListener: (DataClasses.TIPData) -> Unit,
    private val editJobListener: (DataClasses.TIPData, Int, CustomerItemAdapter) -> Unit,
    private val markFinishListener: (DataClasses.TIPData, Int, CustomerItemAdapter, Int, CustomerHeaderAdapter) -> Unit,
    private val clockListener: (DataClasses.TIPData, Int, Int, CustomerItemAdapter) -> Unit,
    private val checkListListener: (DataClasses.TIPData, Int, Int, CustomerItemAdapter) -> Unit,
    private val limitTech: Boolean, private val isEstimate: Boolean,
    private val useCentralServices: Boolean
) : RecyclerView.Adapter<CustomerHeaderAdapter.CustomerViewHolder>() {

    var lastClockedInPosition = 0
    var lastClockedInItemAdapter: CustomerItemAdapter? = null

    companion object {

        /**
         * TAG is used for debugging.
         */
        const val TAG = "CustomerAdapter"
    }

    /**
     * Subclass of RecyclerView.ViewHolder to handle caching for performance and to supply
     * [itemRecyclerView] and [vehicleImage].
     * @property binding (ViewDataBinding): layout to the item
     */
    inner class CustomerViewHolder(
        val binding: ViewDataBinding?
    ) : RecyclerView.ViewHolder(binding!!.root) {

        /**
         * The binding must be an ItemTechViewCustomerHeaderBinding, or this cast throws. A null
         * binding already fails at binding!! above.
         */
        private val itemTechViewCustomerHeaderBinding: ItemTechViewCustomerHeaderBinding = binding as ItemTechViewCustomerHeaderBinding

        /**
         * Reference to [ItemTechViewCustomerHeaderBinding.itemRecyclerView] for the CustomerItemAdapter
         * for each Customer Header.
         */
        val itemRecyclerView: RecyclerView = itemTechViewCustomerHeaderBinding.itemRecyclerView

        /**
         * Reference to [ItemTechViewCustomerHeaderBinding.vehicleImage].
         */
        val vehicleImage: ImageView = itemTechViewCustomerHeaderBinding.vehicleImage

    }

    /**
     * Display flags and the click listener are set once per holder, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {

        //binding
        val binding = DataBindingUtil.bind<ItemTechViewCustomerHeaderBinding>(
                parent.inflate(R.layout.item_tech_view_customer_header))

        //create holder
        val holder = CustomerViewHolder(binding)

        //pass display settings to the layout
        binding?.hideCustomerInfo = hideCustomerInfo
        binding?.showThumbnails = showThumbnails
        binding?.useCentralServices = useCentralServices

        //header click hands the customer to the listener
        binding?.root?.setOnClickListener {
            // The position is read when the click happens, because a recycled holder shows
            // different customers over time.
            val customer = customers.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            headerListener.invoke(customer)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return customers.size
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {

        //retrieve data and rebind base layout
        val customer = customers[position]
        val binding = holder.binding
        binding?.setVariable(BR.model, customer)

        //CUSTOMER ITEM ADAPTER - load reference
        val itemAdapter = CustomerItemAdapter(technicianChangeListener, editJobListener, clockListener,
            checkListListener, markFinishListener, position, this, limitTech, isEstimate)

        //MULTIPLE CALLS - display contents as one per customer
        val filteredValue = customers[position].filteredValue

        //SET PRIORITY BY JOB - calls discerned to be different vehicles contingent on Priority
        var setPriorityByJob = true
        // Lists with zero or one entry keep priority by job. Only first and last entries are
        // compared. For example, priorities 1,2,1 give false, and 1,1,2 give true.
        if (filteredValue.isNotEmpty() && filteredValue.size > 1) {
            //GOAL: if last and first are different, assume multiple vehicles..
            if (filteredValue.first().Priority == filteredValue.last().Priority) {
                setPriorityByJob = false
            }
        }
        // The item adapter is filled before it is attached, so the inner list binds with this
        // customer's data.
        itemAdapter.customers = filteredValue
        itemAdapter.setPriorityByJob = setPriorityByJob

        holder.itemRecyclerView.adapter = itemAdapter
    }
}
