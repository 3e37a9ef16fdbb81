/*
 * Shows the labor lines of an RO in a list and lets the user open a labor line for editing, add a
 * quick job, or change the RO's status. onCreate reads the order fields from the fragment
 * arguments and registers one result launcher, which both child activities share. onViewCreated
 * draws the first list from the parcelled RO, then wires the listeners and the ViewModel
 * observers; both need the inflated view. Results come back in two ways: an edit result asks the
 * ViewModel to reload, while a quick-job result rebuilds the list from the JSON it returns. The
 * status dialog changes the held RO's status and label locally, then sends the change request.
 */
package com.alteren.rotouch.ui.services

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.EditJobActivity
import com.alteren.rotouch.QuickJobActivity
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.AddQuickJob
import com.alteren.rotouch.data.model.ChangeStatusRequestData
import com.alteren.rotouch.data.model.Labor
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.data.model.Status
import com.alteren.rotouch.ui.adapters.ServicesAdapter
import com.alteren.rotouch.ui.ro.ROActivityViewModel
import com.alteren.rotouch.ui.viewmodels.ServicesSharedViewModel
import com.alteren.rotouch.utils.Constants
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.hideView
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showToastShort
import com.alteren.rotouch.utils.extensions.showView

class ServicesFragment : Fragment() {
    /**
     * Scoped to this fragment, while the next two come from the hosting activity, so they are the
     * same instances for any fragment of that activity that uses activityViewModels.
     */
    private val viewModel: ServicesViewModel by viewModels()
    private val servicesSharedViewModel: ServicesSharedViewModel by activityViewModels()
    private val activityViewModel: ROActivityViewModel by activityViewModels()
    private var roNumber: String? = null
    private var roType: String? = null
    private var limitTech: String? = null
    private var techNo: String? = null
    /**
     * Kept for the whole fragment lifetime; the status dialog writes its roStatus, so the label
     * and the next dialog preselection follow the last chosen status.
     */
    private var ro: RO? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments every field stays null, and onViewCreated then shows only the no-data
        // label.
        arguments?.let { args ->
            roNumber = args.getString("roNumber")
            roType = args.getString("roType")
            limitTech = args.getString("limitTech")
            techNo = args.getString("techNo")
            // API 33 added the typed getParcelable overload; older releases only offer the untyped
            // one.
            ro = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("ro", RO::class.java)
            } else {
                args.getParcelable("ro")
            }
        }

        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment is started. Results from EditJobActivity and QuickJobActivity are told apart
        // only by result code.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data: Intent? = result.data
                // RESULT_SERVICES only triggers a reload when the "TechChanged" extra is true. A
                // missing extra counts as false.
                if (result.resultCode == Constants.RESULT_SERVICES) {
                    val dataBoolean = data?.getBooleanExtra("TechChanged", false)
                    if (dataBoolean == true) {
                        // The reload reuses the values read from the arguments, and its outcome
                        // arrives through the viewModel.result observer, not here.
                        viewModel.getData(context, roNumber, roType, limitTech, techNo)
                    }
                } else if (result.resultCode == Constants.RESULT_QUICK_JOB) {
                    var newJob: AddQuickJob? = null
                    try {
                        // A missing extra or unparsable text leaves newJob null, so every later
                        // step falls into its null branch.
                        newJob = Gson().fromJson(
                            data?.getStringExtra("NewJobJson"),
                            object : TypeToken<AddQuickJob?>() {}.type
                        )
                    } catch (e: Exception) {
                        // Malformed job JSON is ignored and treated as no job.
                    }

                    // Looked up in the hosting activity's views, not in the fragment's, and null
                    // when the fragment is detached.
                    val tabLayout: TabLayout? = activity?.findViewById(R.id.tab_layout)

                    // The badge on tab position 3 is only overwritten when incompleteCL has
                    // content; a null or empty value leaves the existing badge as it was.
                    if (!newJob?.incompleteCL.isNullOrEmpty()) {
                        activityViewModel.setTabBadge(
                            tabLayout,
                            3,
                            newJob?.incompleteCL.toString(),
                            context
                        )
                    }

                    newJob?.let {
                        // Passing the checklists to the activity-scoped ViewModel lets anything
                        // observing it there pick them up without a reload.
                        it.checkLists?.let { checkLists ->
                            servicesSharedViewModel.updateData(checkLists)
                        }
                    }

                    // The list is rebuilt from the returned laborList. A null list shows the
                    // no-data label but keeps the previous adapter, while an empty list is set as
                    // the adapter and the label is hidden.
                    val serviceListView = view?.findViewById<ListView>(R.id.services_list_view)
                    val adapter = ServicesAdapter(context, newJob?.laborList)
                    if (newJob?.laborList == null) {
                        view?.findViewById<TextView>(R.id.no_data_found_label)?.showView()
                    } else {
                        serviceListView?.adapter = adapter
                        view?.findViewById<TextView>(R.id.no_data_found_label)?.hideView()
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_services_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val servicesListView = view.findViewById<ListView>(R.id.services_list_view)

        val adapter = ServicesAdapter(context, ro?.laborList)

        // Only a null RO or a null laborList shows the label. An empty list still gets the
        // adapter, and the label keeps its layout visibility.
        if (ro == null || ro?.laborList == null) {
            view.findViewById<View>(R.id.no_data_found_label).showView()
        } else {
            servicesListView.adapter = adapter
        }

        // Both calls find views through the fragment's view, which is only non-null after
        // onCreateView has returned, so they cannot move to onCreate.
        addListeners()

        observeData()
    }

    private fun observeData() {
        val servicesListView = view?.findViewById<ListView>(R.id.services_list_view)
        // Bound to viewLifecycleOwner, so the observers end with the view and are added again when
        // the view is recreated.
        viewModel.resultStatus.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    view?.findViewById<View>(R.id.loading_layout)?.showView()
                }

                is Result.Success -> {
                    view?.findViewById<View>(R.id.loading_layout)?.hideView()
                    it.data?.let { statusArrayList -> showDialog(statusArrayList) }
                    // Cleared after handling so that a recreated view, which gets the current
                    // value on observing, does not reopen the dialog or the error; the null that
                    // this sets lands in the else branch.
                    viewModel.resultStatus.value = null
                }

                is Result.Error -> {
                    showDialog(
                        this,
                        getString(R.string.error),
                        it.message ?: getString(R.string.data_error)
                    )
                    view?.findViewById<View>(R.id.loading_layout)?.hideView()
                    viewModel.resultStatus.value = null
                }
                else -> {}
            }
        }
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    // Hides the content entirely; the Success and Error branches bring it back
                    // through hideProgressBar.
                    showProgressBar()
                }

                is Result.Success -> {
                    hideProgressBar()
                    // Null data leaves the old adapter in place, and an empty list shows the
                    // no-data label over an empty adapter.
                    it.data?.let { data ->
                        val adapter = ServicesAdapter(context, data)
                        servicesListView?.adapter = adapter
                        if (data.isEmpty()) {
                            view?.findViewById<TextView>(R.id.no_data_found_label)?.showView()
                        } else {
                            view?.findViewById<TextView>(R.id.no_data_found_label)?.hideView()
                        }
                    }
                }

                is Result.Error -> {
                    showDialog(
                        this,
                        getString(R.string.error),
                        it.message ?: getString(R.string.data_error)
                    )
                    hideProgressBar()
                }
            }
        }

        // Unlike resultStatus, this value is not reset after it is handled.
        viewModel.resultChangeStatus.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    view?.findViewById<View>(R.id.loading_layout)?.showView()
                }

                is Result.Success -> {
                    view?.findViewById<View>(R.id.loading_layout)?.hideView()
                    it.data?.let { data ->
                        showToastShort(this, getString(R.string.StatusChanged) + " : " + data)
                    }
                }

                is Result.Error -> {
                    showDialog(
                        this,
                        getString(R.string.error),
                        it.message ?: getString(R.string.data_error)
                    )
                    view?.findViewById<View>(R.id.loading_layout)?.hideView()
                }
            }
        }
    }

    /**
     * Preselects the RO's current status. For example, with names Open, Hold, Closed and roStatus
     * Hold, check becomes 1. With no match it stays 0, and with duplicate names the last match
     * wins.
     */
    private fun showDialog(statusArrayList: ArrayList<Status>) {
        var check = 0
        val statusLabel = view?.findViewById<TextView>(R.id.status_label)
        val names = arrayOfNulls<CharSequence>(statusArrayList.size)
        statusArrayList.forEachIndexed { index, statusModel ->
            names[index] = statusModel.name
            if (statusModel.name == ro?.roStatus) {
                check = index
            }
        }
        val alertBuilder = context?.let { MaterialAlertDialogBuilder(it) }
        alertBuilder?.setTitle(getString(R.string.status))
        // Tapping an item commits at once; there is no confirm button, only cancel.
        alertBuilder?.setSingleChoiceItems(names, check) { dialog, item ->
            val changeStatusRequestData = ChangeStatusRequestData(
                statusArrayList[item].status,
                roNumber,
                roType,
            )
            // The local RO and label change before the request result is known, and an error
            // reported through resultChangeStatus does not restore them.
            ro?.roStatus = statusArrayList[item].name
            if (ro?.roStatus.isNullOrEmpty()) statusLabel?.hideView() else statusLabel?.showView()
            statusLabel?.text = ro?.roStatus
            val gson = Gson()
            // The ViewModel takes the request as a JSON string holding the chosen status code, the
            // RO number and the RO type.
            val json = gson.toJson(changeStatusRequestData)
            viewModel.changeStatus(context, json)
            dialog.dismiss()
        }
        // An empty handler, so cancel only dismisses the dialog and changes nothing.
        alertBuilder?.setNegativeButton(getString(R.string.cancel)) { _, _ -> }
        alertBuilder?.show()
    }

    private fun addListeners() {
        val servicesListView = view?.findViewById<ListView>(R.id.services_list_view)
        val statusLabel = view?.findViewById<TextView>(R.id.status_label)

        // The label is hidden when there is no status and is never shown again here. Later status
        // changes update its text and show it again.
        if (ro?.roStatus.isNullOrEmpty()) statusLabel?.hideView()
        // Set even when hidden, so a null status leaves the label empty.
        statusLabel?.text = ro?.roStatus

        servicesListView?.setOnItemClickListener { adapterView, _, i, _ ->
            val dataModel = adapterView.getItemAtPosition(i) as Labor
            // Only record type L opens the editor; clicks on other rows do nothing.
            if (dataModel.recordType == "L") {
                val bundle = Bundle()
                bundle.putString("CLID", dataModel.id)
                bundle.putString("ROType", roType)
                bundle.putString("TechName", dataModel.tech)
                val intent = Intent(context, EditJobActivity::class.java)
                intent.putExtras(bundle)
                activityResultLauncher.launch(intent)
            }
        }

        val addQuickJobAction = view?.findViewById<Button>(R.id.add_quick_job_action)

        addQuickJobAction?.setOnClickListener {
            val intent = Intent(context, QuickJobActivity::class.java)
            intent.putExtra("ROType", roType)
            intent.putExtra("RONumber", roNumber)
            // The quick job comes back through the RESULT_QUICK_JOB branch of the launcher in
            // onCreate.
            activityResultLauncher.launch(intent)
        }

        val changeStatusAction = view?.findViewById<Button>(R.id.change_status_action)

        changeStatusAction?.setOnClickListener {
            // Only fetches the list; the dialog opens from the resultStatus observer once the data
            // is a Success.
            viewModel.getStatus(context, roType)
        }
    }

    private fun hideProgressBar() {
        val hideProgressBarJob = view?.findViewById<View>(R.id.loading_layout)
        val contentLayout = view?.findViewById<View>(R.id.content_layout)
        // Content is GONE after showProgressBar, so a load that started with it cross-fades;
        // otherwise only the loader is hidden.
        if (contentLayout?.visibility == View.GONE) {
            crossFadeViews(contentLayout, hideProgressBarJob)
        } else {
            view?.findViewById<View>(R.id.loading_layout)?.hideView()
        }
    }

    private fun showProgressBar() {
        view?.findViewById<View>(R.id.content_layout)?.hideView()
        view?.findViewById<View>(R.id.loading_layout)?.showView()
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads. The RO travels as a Parcelable
         * inside the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(
            roNumber: String?,
            roType: String?,
            ro: RO?,
            limitTech: String?,
            techNo: String?,
        ): ServicesFragment {
            val servicesFragment = ServicesFragment()
            val args = Bundle()
            args.putString("roNumber", roNumber)
            args.putString("roType", roType)
            args.putString("limitTech", limitTech)
            args.putString("techNo", techNo)
            args.putParcelable("ro", ro)
            servicesFragment.arguments = args
            return servicesFragment
        }
    }
}
