/*
 * Shows a vehicle's service history as two switchable lists, labor and parts, backed by
 * HistoryViewModel. The vehicle ID comes from the fragment arguments in onCreate. onViewCreated
 * builds the tabs, subscribes to the view model's result and technicianComment streams, and only
 * then requests the history. A Success on result fills both lists, and tapping a labor row asks
 * the view model for that item's technician comment, which opens a dialog. Both streams share
 * loading_layout for their progress state.
 */
package com.alteren.rotouch.ui.history

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.History
import com.alteren.rotouch.data.model.Labor
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.data.model.TechnicianComment
import com.alteren.rotouch.ui.adapters.LaborAdapter
import com.alteren.rotouch.ui.adapters.PartsAdapter
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.hideView
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showView

class HistoryFragment : Fragment() {
    /**
     * Stays null when the fragment has no arguments or no VEHICLE_ID key, and is passed on to the
     * view model as it is.
     */
    private var vehicleID: String? = null

    private val viewModel: HistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            vehicleID = it.getString(VEHICLE_ID)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The tab listener captures the list views found at this point, so it must run after the
        // layout is inflated, which holds in onViewCreated.
        setupTabLayout()


        // Observing with viewLifecycleOwner ends the subscription with the view, so a recreated
        // view doesn't stack duplicate observers on the same view model.
        viewModel.result.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is Result.Success -> {
                    hideProgressBar()
                    // A Success carrying null data hides the progress but leaves the lists unset
                    // and the no-data label hidden.
                    event.data?.let { setData(it) }
                }
                is Result.Loading -> showProgressBar()
                is Result.Error -> {
                    // Falls back to the generic data_error text when the Result carries no
                    // message.
                    showDialog(this, getString(R.string.error), event.message ?: getString(R.string.data_error))
                    hideProgressBar()
                }
                else -> {}
            }
        })

        viewModel.technicianComment.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is Result.Success -> {
                    // Here loading_layout is simply hidden rather than cross-faded, so
                    // content_layout keeps its current visibility.
                    view.findViewById<View>(R.id.loading_layout)?.hideView()
                    event.data?.let {
                        showLaborItemDialog(it)
                        // Clear the consumed comment so the dialog is not shown again
                        viewModel.technicianComment.value = null
                    }
                }
                is Result.Loading -> showProgressBar()
                is Result.Error -> {
                    showDialog(this, getString(R.string.error), event.message ?: getString(R.string.data_error))
                    view.findViewById<View>(R.id.loading_layout)?.hideView()
                }
                else -> {}
            }
        })

        // Issued after both observers exist, and again each time the view is created.
        getData()

    }

    private fun showLaborItemDialog(commentData: TechnicianComment) {
        val dialogBuilder: AlertDialog.Builder
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because the dialog supplies its own container; a null field
        // leaves that TextView at its layout default.
        val dialogView = inflater.inflate(R.layout.dialoglaboritem, null)
        dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogView)

        val descView = dialogView.findViewById<TextView>(R.id.TechCommentsDesc)
        if (commentData.laborDesc != null) {
            // Removes only the literal "<br/>" token and inserts no space, so "Oil<br/>change"
            // becomes "Oilchange"; other markup stays as plain text.
            descView.text = commentData.laborDesc?.replace("<br/>", "")
        }
        val commentsView = dialogView.findViewById<TextView>(R.id.TechCommentsComments)
        if (commentData.comments != null) {
            commentsView.text = commentData.comments?.replace("<br/>", "")
        }

        dialogBuilder
            .setCancelable(true)
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        val alert = dialogBuilder.create()

        alert.show()

    }

    private fun setData(data: History) {

        val vlist: ListView? = view?.findViewById(R.id.HistoryLaborList)
        val laborAdapter = LaborAdapter(
            context,
            data.labor
        )
        vlist?.adapter = laborAdapter
        // The tapped row's Labor id is sent to the view model, and the answer returns through the
        // technicianComment observer.
        vlist?.setOnItemClickListener { parent, _, position, _ ->

            val l = parent.getItemAtPosition(position) as Labor
            getLaborItem(l.id)
        }

        val plist: ListView? = view?.findViewById(R.id.HistoryPartsList)
        val partsAdapter = PartsAdapter(
            context,
            data.parts
        )
        plist?.adapter = partsAdapter

        // The label appears only when both lists are null or empty, and nothing here hides it
        // again.
        if (data.parts.isNullOrEmpty() && data.labor.isNullOrEmpty()){
            view?.findViewById<TextView>(R.id.no_data_found_label)?.showView()
        }
    }

    private fun getLaborItem(id: String?) {
        // Skipped silently when the fragment is detached and has no context.
        context?.let { viewModel.getLaborItemData(it, id) }
    }

    private fun getData(){
        context?.let { viewModel.getData(it, vehicleID) }
    }

    private fun setupTabLayout() {
        val vlist: View? = view?.findViewById(R.id.HistoryLaborList)
        val plist: View? = view?.findViewById(R.id.HistoryPartsList)
        val mTabLayout: TabLayout? = view?.findViewById(R.id.tab_layout)

        mTabLayout?.addTab(mTabLayout.newTab().setText(getString(R.string.labor)))
        mTabLayout?.addTab(mTabLayout.newTab().setText(getString(R.string.parts)))
        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is labor and 1 is parts, matching the order of the addTab calls
                // above.
                when (tab?.position) {
                    0 -> {
                        crossFadeViews(vlist, plist)
                    }
                    1 -> {
                        crossFadeViews(plist, vlist)
                    }
                }
            }
        })

    }

    private fun hideProgressBar() {
        val loadingLayout: View? = view?.findViewById(R.id.loading_layout)
        // Same argument order as the tab listener: the view to reveal first, the view to fade out
        // second.
        crossFadeViews(view?.findViewById(R.id.content_layout), loadingLayout)
    }

    private fun showProgressBar() {
        view?.findViewById<View>(R.id.loading_layout)?.showView()
    }

    companion object {
        const val VEHICLE_ID = "vehicleID"

        /**
         * Putting the ID in the arguments Bundle lets it survive fragment recreation, and onCreate
         * reads it back under the same key.
         */
        fun newInstance(vehicleID: String?) =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(VEHICLE_ID, vehicleID)
                }
            }
    }
}
