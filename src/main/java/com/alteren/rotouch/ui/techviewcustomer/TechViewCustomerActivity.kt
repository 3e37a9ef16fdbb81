/*
 * Shows one technician's jobs grouped under customer headers, and lets the user search, sort,
 * clock in or out, finish, edit, reassign and checklist them. initializeData reads the launch
 * extras and preferences, then registers LiveData observers; getData asks the view model for jobs,
 * and the tipsDataResponse observer sorts them. With central services, it first fetches signed
 * thumbnail URLs before the list is built; otherwise it builds the list directly. Row callbacks
 * store the touched job, its row position and its item adapter in fields, and the action-result
 * observers and launchers later read them to update that row in place. originalList keeps the
 * sorted jobs, and filteredList is the copy that search narrows.
 */
package com.alteren.rotouch.ui.techviewcustomer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.alteren.rotouch.CheckListActivity
import com.alteren.rotouch.DataClasses.TIPData
import com.alteren.rotouch.DataClasses.TechAssignData
import com.alteren.rotouch.EditJobActivity
import com.alteren.rotouch.MidasCourtesyCheckActivity
import com.alteren.rotouch.R
import com.alteren.rotouch.Utility
import com.alteren.rotouch.data.model.Blob
import com.alteren.rotouch.data.model.Customer
import com.alteren.rotouch.databinding.ActivityTechViewCustomerBinding
import com.alteren.rotouch.enums.SortingOrder
import com.alteren.rotouch.ui.adapters.CustomerHeaderAdapter
import com.alteren.rotouch.ui.adapters.CustomerItemAdapter
import com.alteren.rotouch.ui.ro.ROActivity
import com.alteren.rotouch.utils.Constants
import com.alteren.rotouch.utils.extensions.hideKeyboard
import com.alteren.rotouch.utils.extensions.isAdvancedCloudPath
import com.alteren.rotouch.utils.extensions.isAdvancedImageCloudPath
import com.alteren.rotouch.utils.extensions.showToastShort
import java.util.Collections
import java.util.Locale

class TechViewCustomerActivity : AppCompatActivity() {
	
	companion object {
		const val TAG = "TechViewCustomer"
	}
	
	/**
	 * tipData, position, headerPosition and customerItemAdapter describe the last row acted on;
	 * each row callback overwrites them before its request, and result handlers use them without
	 * re-checking which row they came from.
	 */
	var techID: String? = null
	var roType: String? = null
	var tipData: TIPData? = null
	var position: Int = 0
	var headerPosition: Int = 0
	/**
	 * Set from each jobs response; false when the response is null. It decides whether a clock-out
	 * refetches everything or only updates one row.
	 */
	var allowMultipleJobs: Boolean = false
	
	lateinit var binding: ActivityTechViewCustomerBinding
	private val viewModel: TechViewCustomerViewModel by viewModels()
	var customerItemAdapter: CustomerItemAdapter? = null
	private var customerHeaderAdapter: CustomerHeaderAdapter? = null
	private var utility: Utility? = null
	
	/**
	 * Restored from preferences in initializeData and saved after each menu sort; RODESC is the
	 * fallback.
	 */
	private var sortingOrder: SortingOrder = SortingOrder.RODESC
	
	private var useCentralServices: Boolean = false
	private var limitTech: String? = null
	private var serverURL: String? = null
	/**
	 * Holds the jobs in the current sort order; sorting always happens on this list, and
	 * filteredList is then recopied from it.
	 */
	private var originalList: ArrayList<TIPData>? = null
	/**
	 * A separate list so that search can clear and refill it without losing jobs from
	 * originalList.
	 */
	private var filteredList: ArrayList<TIPData>? = null
	/**
	 * True only after a checklist returns; it makes the delayed scroll target the stored header
	 * instead of the clocked-in customer. Menu actions reset it.
	 */
	private var fromCheckList = false
	
	
	/**
	 * When the edit screen returns RESULT_SERVICES, only the stored row is marked as edited and
	 * redrawn, using the position and adapter saved by onEditJobClicked.
	 */
	private val editJobResultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Constants.RESULT_SERVICES) {
				if (tipData != null) {
					tipData!!.HasEdit = getString(R.string.Y)
					customerItemAdapter?.customers?.set(position, tipData!!)
					customerItemAdapter?.notifyItemChanged(position)
				}
			}
		}
	
	/**
	 * Any checklist result with a stored job triggers a full refetch; fromCheckList makes the
	 * rebuilt list scroll back to the header that was worked on.
	 */
	private val checkListResultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Constants.RESULT_CHECKLIST && tipData != null) {
				fromCheckList = true
				getData()
			}
		}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = ActivityTechViewCustomerBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initializeData()
		// A missing or empty tech id falls back to the no_tech string, so the view model always
		// receives a value.
		if (techID.isNullOrEmpty()) {
			techID = getString(R.string.no_tech)
		}
		
		getData()
	}
	
	/**
	 * Only shows the progress bar and starts the request; the jobs come back through the
	 * tipsDataResponse observer, which hides the bar once the list is built.
	 */
	fun getData() {
		val progressBarGroup = binding.progressBarGroup
		if (progressBarGroup.visibility == View.GONE)
			progressBarGroup.visibility = View.VISIBLE
		viewModel.getData(this, techID, roType)
	}
	
	/**
	 * Stops with a toast when offline, before the progress bar appears. If utility is still null,
	 * the check is skipped. The path and tag go to the view model together.
	 */
	private fun callActionsAPI(path: String, tag: String) {
		if (utility != null) {
			if (!utility!!.isInternetAvailable()) {
				showToastShort(this, getString(R.string.no_internet_connection))
				return
			}
		}
		val progressBarGroup = binding.progressBarGroup
		if (progressBarGroup.visibility == View.GONE)
			progressBarGroup.visibility = View.VISIBLE
		viewModel.callActionsAPI(this, path, tag)
	}
	
	private fun initializeData() {
		val extras = intent.extras
		roType = extras?.getString(getString(R.string.ro_type))
		techID = extras?.getString(getString(R.string.tech_id))
		val techName = extras?.getString(getString(R.string.tech_name))
		
		val preferences = getSharedPreferences(
			getString(R.string.preferences_file_name), MODE_PRIVATE
		)
		limitTech = preferences.getString(getString(R.string.limit_tech), "0")
		useCentralServices = preferences.getBoolean(getString(R.string.use_central_services), false)
		
		// Central services use the cloud path adjusted by isAdvancedCloudPath. Otherwise the local
		// data path D becomes D/rowrest/rowrest/.
		if (useCentralServices) {
			val isAdvanced = preferences.getBoolean(getString(R.string.advanced), false)
			serverURL =
				preferences.getString(getString(R.string.cloud_path), "")?.let {
					it.isAdvancedCloudPath(
						isAdvanced = isAdvanced, context = this
					)
				}
		} else {
			serverURL = preferences.getString(getString(R.string.data_path), "") + "/rowrest/rowrest/"
		}
		
		sortingOrder =
			SortingOrder.toMyEnum(
				preferences.getString(
					getString(R.string.sorting_order_tech_view), SortingOrder.RODESC.toString()
				).toString(),
			)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.title = techName
		
		utility = Utility(this)
		
		// Runs on every jobs response, including refetches after actions, so each response
		// re-sorts and resets both lists.
		viewModel.tipsDataResponse.observe(this) { response ->
			val customerData = response?.jobs
			allowMultipleJobs = response?.allowMultipleJobs == true
			if (customerData != null) {
				originalList = customerData
				// originalList and customerData are the same list object, so the sort below
				// reorders originalList. filteredList is copied after the sort runs.
				when (sortingOrder) {
					SortingOrder.RO -> {
						Collections.sort(customerData, customersROComparator)
					}
					
					SortingOrder.RODESC -> {
						Collections.sort(customerData, customersROComparatorDesc)
					}
					
					SortingOrder.NAME -> {
						Collections.sort(customerData, customersNameComparator)
					}
					
					SortingOrder.NAMEDESC -> {
						Collections.sort(customerData, customersNameComparatorDesc)
					}
					
					SortingOrder.PRIORITY -> {
						Collections.sort(customerData, customersPriorityComparator)
					}
					
					else -> {}
				}
				// Copied after sorting, so filteredList starts in the same order as originalList
				// and shows every job.
				filteredList = ArrayList(originalList!!)
			} else {
				originalList = ArrayList()
				filteredList = ArrayList()
			}
			
			// Builds one blob request per job that has an image, naming the small version by
			// inserting -s before the first dot. For example, truck.jpg becomes truck-s.jpg. The
			// list itself is built later, in observeBlobImage.
			if (useCentralServices) {
				val blobs = ArrayList<Blob>()
				if (customerData != null) {
					for (tipsData in customerData) {
						val vehicleImageName = tipsData.VehicleImage
						if (vehicleImageName.isNotEmpty()) {
							val splitImageExtension = tipsData.VehicleImage.split("\\.".toRegex(), 2)
							val formattedVehicleImageName =
								splitImageExtension[0] + "-s" + "." + splitImageExtension[1]
							blobs.add(Blob(formattedVehicleImageName, "", 3))
						}
					}
				}
				
				val imagePath = preferences.getString(getString(R.string.image_path), "")
				val isAdvanced = preferences.getBoolean(getString(R.string.advanced), false)
				val advancedImagePath = imagePath?.let {
					it.isAdvancedImageCloudPath(
						isAdvanced = isAdvanced, context = this
					)
				}
				// With central services, the recycler view is built only when viewModel.blobs
				// emits, not here.
				viewModel.callMediaURlsAPI(this, blobs, advancedImagePath)
			} else {
				initializeRecyclerView(
					preferences.getBoolean(getString(R.string.finish_jobs), true)
				)
			}
		}
		observeToggleClock()
		observeTechnicians()
		observeFinished()
		observeTechAssign()
		observeBlobImage()
		
		val searchView = findViewById<SearchView>(R.id.search_view).apply {
			clearFocus()
			// Filtering runs on every text change; returning false on submit leaves submit to the
			// default SearchView handling.
			setOnQueryTextListener(object : SearchView.OnQueryTextListener {
				override fun onQueryTextSubmit(query: String?): Boolean {
					return false
				}
				
				override fun onQueryTextChange(newText: String?): Boolean {
					filterList(newText)
					return true
				}
			})
		}
		
		// Clears the query before refetching so the rebuilt list is not narrowed by old search
		// text. The spinner is turned off at once because getData shows its own progress bar.
		findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
			setOnRefreshListener {
				searchView.apply {
					setQuery("", false)
					clearFocus()
				}
				hideKeyboard(this@TechViewCustomerActivity, currentFocus)
				getData()
				isRefreshing = false
			}
		}
	}
	
	override fun onResume() {
		super.onResume()
		val preferences = getSharedPreferences(
			getString(R.string.preferences_file_name), MODE_PRIVATE
		)
		// The to_refresh flag is cleared before getData, so a flag that was set elsewhere causes
		// exactly one refetch per resume.
		val toRefresh = preferences.getBoolean("to_refresh", false)
		if (toRefresh) {
			preferences.edit().putBoolean("to_refresh", false).apply()
			getData()
		}
	}
	
	/**
	 * Rebuilds filteredList in place from originalList, so results keep the current sort. A job
	 * matches when the query is a case-insensitive substring of its Customer, RONumber or License.
	 * For example, ab12 matches the license XAB123. An empty or null query restores every job.
	 */
	private fun filterList(text: String?) {
		filteredList?.clear()
		
		if (!text.isNullOrEmpty()) {
			val lowerCaseQuery = text.lowercase(Locale.ROOT)
			
			originalList?.let {
				for (item in it) {
					if (item.Customer.contains(lowerCaseQuery, ignoreCase = true) ||
						item.RONumber.contains(lowerCaseQuery, ignoreCase = true) ||
						item.License.contains(lowerCaseQuery, ignoreCase = true)
					) {
						filteredList?.add(item)
					}
				}
			}
		} else {
			originalList?.let {
				filteredList?.addAll(it)
			}
		}
		
		val preferences = getSharedPreferences(
			getString(R.string.preferences_file_name), MODE_PRIVATE
		)
		// Only swaps the data of the existing header adapter. Before the first
		// initializeRecyclerView, that adapter is null and nothing changes on screen.
		val formattedCustomers = viewModel.formattedCustomers(
			customers = filteredList,
			showFinishedJobs = preferences.getBoolean(getString(R.string.finish_jobs), true),
			context = this,
			sortByPriority = sortingOrder === SortingOrder.PRIORITY
		)
		customerHeaderAdapter?.customers = formattedCustomers
		customerHeaderAdapter?.notifyDataSetChanged()
	}
	
	private fun observeBlobImage() {
		val preferences = getSharedPreferences(
			getString(R.string.preferences_file_name), MODE_PRIVATE
		)
		
		// For each signed URL, removing -s recovers the stored image name; for example,
		// truck-s.jpg becomes truck.jpg. Every job whose VehicleImage equals that name gets the
		// URL in its place. The jobs are changed in place, and filteredList is recopied. The list
		// is built even when blobs is null, so jobs still appear without thumbnails.
		viewModel.blobs.observe(this) { blobs ->
			if (blobs != null) {
				for (blob in blobs) {
					if (!blob.sasUrl.isNullOrEmpty()) {
						val blobName = blob.blobName?.replace("-s", "")
						val customer = originalList?.filter { data ->
							data.VehicleImage == blobName
						}
						
						// Replace the image name of the matching jobs with the signed blob URL
						originalList = originalList?.map { data ->
							if (customer != null && customer.isNotEmpty()) {
								if (customer.first().VehicleImage == data.VehicleImage) {
									data.VehicleImage = blob.sasUrl
								}
							}
							data
						} as ArrayList<TIPData>?
						filteredList = originalList?.let { ArrayList(it) }
					}
				}
			}
			initializeRecyclerView(
				preferences.getBoolean(getString(R.string.finish_jobs), true)
			)
		}
	}
	
	@SuppressLint("NotifyDataSetChanged")
	private fun initializeRecyclerView(finishJobs: Boolean) {
		val preferences = getSharedPreferences(
			getString(R.string.preferences_file_name), MODE_PRIVATE
		)
		val progressBarGroup = binding.progressBarGroup
		val customerRecyclerView = binding.techViewCustomerRecyclerView
		
		val layoutManager = customerRecyclerView.layoutManager as LinearLayoutManager?
		val index = layoutManager?.findFirstVisibleItemPosition() ?: 0
		val top = if (layoutManager == null) 0 else customerRecyclerView.getChildAt(0)?.top ?: 0
		
		val noDataFoundLabel = binding.noDataFoundLabel
		
		// The view model groups the filtered jobs into header entries, hides finished jobs when
		// finishJobs is false, and uses priority ordering only for the PRIORITY sort.
		val customers = viewModel.formattedCustomers(
			customers = filteredList,
			showFinishedJobs = finishJobs,
			context = this,
			sortByPriority = sortingOrder === SortingOrder.PRIORITY
		)
		val hideCustomerInfo =
			preferences.getString(getString(R.string.hide_customer_info), "") == "1"
		val thumbnails =
			preferences.getBoolean(getString(R.string.thumbnails).lowercase(Locale.ROOT), true)
		
		// Tapping a customer opens the repair order screen with that job's RONumber and the
		// current roType.
		val onCustomerClicked: (item: Customer) -> Unit = { item ->
			val tipsData = item.first
			val data = Bundle()
			data.putString("roNumber", tipsData.RONumber)
			data.putString("roType", roType)
			val roActivity = Intent(this, ROActivity::class.java)
			roActivity.putExtras(data)
			startActivity(roActivity)
		}
		
		// Stores the job and requests the technician list; the reassignment itself is done from
		// the dialog in observeTechnicians.
		val onCustomerClicked2: (data: TIPData) -> Unit = { data ->
			tipData = data
			callActionsAPI("Technicians", "ChangeTech")
		}
		
		// The offline check runs before any state is stored, so a failed tap leaves the previous
		// row's fields untouched.
		val onEditJobClicked: (data: TIPData, position: Int, adapter: CustomerItemAdapter) -> Unit =
			{ data, position, adapter ->
				if (utility != null && !utility!!.isInternetAvailable()) {
					showToastShort(this, getString(R.string.no_internet_connection))
				} else {
					tipData = data
					this.position = position
					customerItemAdapter = adapter
					val dataBundle = Bundle()
					dataBundle.putString(getString(R.string.CLID), data.LaborID)
					dataBundle.putString(getString(R.string.ro_type), roType)
					dataBundle.putString(getString(R.string.tech_id), techID)
					val editJobActivity = Intent(this, EditJobActivity::class.java)
					editJobActivity.putExtras(dataBundle)
					editJobResultLauncher.launch(editJobActivity)
				}
			}
		
		// Only jobs whose Finished equals the N string are sent. For example, LaborID 57 with
		// roType T calls Finished/57/T. Already-finished jobs get a toast and no request.
		val onFinishJobClicked: (data: TIPData, position: Int, adapter: CustomerItemAdapter, headerPosition: Int, headerAdapter: CustomerHeaderAdapter) -> Unit =
			{ data, position, adapter, headerPos, headerAdapter ->
				tipData = data
				this.position = position
				headerPosition = headerPos
				customerItemAdapter = adapter
				if (data.Finished == getString(R.string.N))
					callActionsAPI("Finished/${data.LaborID}/$roType", "Finished")
				else
					Toast.makeText(this, getString(R.string.job_already_finished), Toast.LENGTH_SHORT).show()
			}
		
		// The headerPosition argument is not stored here; only the item row and adapter are kept
		// for observeToggleClock.
		val onClockInOutClicked: (data: TIPData, position: Int, headerPosition: Int, adapter: CustomerItemAdapter) -> Unit =
			{ data, position, headerPosition, adapter ->
				tipData = data
				this.position = position
				customerItemAdapter = adapter
				callActionsAPI("ToggleClock/${data.LaborID}/$roType", "ToggleClock")
			}
		
		// The lambda names its second and third arguments in the opposite order from the type
		// labels. As a result, this.position still gets the item row and this.headerPosition gets
		// the header row, matching the other callbacks.
		val onCheckListClicked: (data: TIPData, position: Int, headerPosition: Int, adapter: CustomerItemAdapter) -> Unit =
			{ data, headerPosition, position, adapter ->
				tipData = data
				this.position = headerPosition
				this.headerPosition = position
				customerItemAdapter = adapter
				
				val dataBundle = Bundle().apply {
					putString(getString(R.string.CLID), data.LaborID)
					putString(getString(R.string.ro_type), roType)
					putString(getString(R.string.ro_number), data.RONumber)
					putString(getString(R.string.vehicle_image), data.VehicleImage)
					putString("mileage", data.Mileage)
					putString("vehicleID", data.VehicleID)
				}
				
				val checkListActivity = Intent(
					this,
					if (data.ChecklistName == getString(R.string.midas_courtesy_check)) {
						MidasCourtesyCheckActivity::class.java
					} else {
						CheckListActivity::class.java
					}
				).apply {
					putExtras(dataBundle)
				}
				checkListResultLauncher.launch(checkListActivity)
			}
		
		// Reads the LimitTech key directly and treats only the value 1 as true; isCurrentRoTypeE
		// compares roType with the E string.
		val limitTechs = preferences.getString("LimitTech", "0") == "1"
		val isCurrentRoTypeE = roType == getString(R.string.E)
		
		customerHeaderAdapter = CustomerHeaderAdapter(
			hideCustomerInfo,
			thumbnails,
			customers,
			onCustomerClicked,
			onCustomerClicked2,
			onEditJobClicked,
			onFinishJobClicked,
			onClockInOutClicked,
			onCheckListClicked,
			limitTechs,
			isCurrentRoTypeE,
			useCentralServices
		)
		
		
		customerRecyclerView.adapter = customerHeaderAdapter
		noDataFoundLabel.visibility = if (customers.isNotEmpty()) View.GONE else View.VISIBLE
		
		// Waits 500 ms after the adapter swap before smooth-scrolling, then hides the progress
		// bar. After a checklist, it scrolls one past the stored header; otherwise, it scrolls to
		// the clocked-in customer. A target of 0 means no scroll.
		Handler(mainLooper).postDelayed({
			if (fromCheckList) {
				if (headerPosition != 0)
					customerRecyclerView.smoothScrollToPosition(headerPosition + 1)
			} else {
				val clockedInCustomerPosition = viewModel.clockedInCustomerPosition(customers)
				Log.d(TAG, "initializeRecyclerView: clockedInCustomerPosition = $clockedInCustomerPosition")
				if (clockedInCustomerPosition != 0)
					customerRecyclerView.smoothScrollToPosition(clockedInCustomerPosition)
			}
			if (progressBarGroup.visibility == View.VISIBLE)
				progressBarGroup.visibility = View.GONE
		}, 500)
		// The saved position is restored right away; the delayed smooth scroll above may move it
		// afterwards.
		if (layoutManager != null) {
			layoutManager.scrollToPositionWithOffset(index, top)
		}
	}
	
	private fun observeTechnicians() {
		val progressBarGroup = binding.progressBarGroup
		// A null technician list only hides the progress bar. Otherwise, a dialog lists the names
		// in the same order as techs, so which indexes both.
		viewModel.technicians.observe(this) { techs ->
			if (progressBarGroup.visibility == View.VISIBLE)
				progressBarGroup.visibility = View.GONE
			if (techs == null) return@observe
			
			val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
			dialog.setTitle(getString(R.string.technicians))
			val technicians = Array(techs.size) { index -> techs[index].Name }
			dialog.setItems(technicians) { dialog, which ->
				val techID = techs[which].TechID
				// Picking the technician already shown just closes the dialog. Any other choice
				// sends the stored job's LaborID, the chosen TechID and roType as JSON, and
				// nothing is sent when no job is stored.
				if (techID == this.techID) {
					dialog.dismiss()
				} else {
					val gson = Gson()
					val techAssignData = TechAssignData()
					if (tipData != null) {
						techAssignData.LaborID = tipData!!.LaborID
						techAssignData.TechID = techID
						techAssignData.Type = roType
						val techAssignJSON = gson.toJson(techAssignData)
						viewModel.callTechAssignAPI(this, techAssignJSON)
					}
				}
			}
			dialog.setNegativeButton("Cancel", null)
			dialog.show()
		}
	}
	
	private fun observeTechAssign() {
		// Any assignment result, whatever its value, triggers a full refetch.
		viewModel.techAssign.observe(this) {
			getData()
		}
	}
	
	
	private fun observeFinished() {
		val progressBarGroup = binding.progressBarGroup
		val noDataFoundLabel = binding.noDataFoundLabel
		// A null result shows an error toast, and only the F result changes the list. When
		// finished jobs are hidden, the stored row is removed and the rows after it are rebound.
		// If its header then has no jobs left, that header is removed too. For example, one job
		// under header 2 removes header 2, and the empty label appears once no headers remain.
		viewModel.finished.observe(this) { result ->
			if (progressBarGroup.visibility == View.VISIBLE)
				progressBarGroup.visibility = View.GONE
			if (result == null)
				Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
			else {
				if (result == getString(R.string.F)) {
					val preferences = getSharedPreferences(
						getString(R.string.preferences_file_name), MODE_PRIVATE
					)
					val finishJobs = preferences.getBoolean(getString(R.string.finish_jobs), true)
					if (!finishJobs) {
						if (tipData != null) {
							tipData!!.ClockedIn = getString(R.string.N)
							tipData!!.Finished = getString(R.string.Y)
							customerItemAdapter?.customers?.removeAt(position)
							customerItemAdapter?.notifyItemRemoved(position)
							customerItemAdapter?.customers?.size?.let { itemCount ->
								customerItemAdapter?.notifyItemRangeChanged(
									position, itemCount
								)
							}
							
							if (customerItemAdapter?.customers?.isEmpty() == true) {
								val customerHeaderAdapter =
									binding.techViewCustomerRecyclerView.adapter as CustomerHeaderAdapter
								customerHeaderAdapter.customers.removeAt(headerPosition)
								customerHeaderAdapter.notifyItemRemoved(headerPosition)
								customerHeaderAdapter.notifyItemRangeChanged(
									headerPosition, customerHeaderAdapter.customers.size
								)
								if (customerHeaderAdapter.customers.isEmpty()) {
									noDataFoundLabel.visibility = View.VISIBLE
								}
							}
						}
					} else {
						if (tipData != null) {
							tipData!!.ClockedIn = getString(R.string.N)
							tipData!!.Finished = getString(R.string.Y)
							customerItemAdapter?.customers?.set(position, tipData!!)
							customerItemAdapter?.notifyItemChanged(position)
						}
					}
					Log.d(TAG, "observeFinished: ")
				}
			}
		}
	}
	
	@SuppressLint("NotifyDataSetChanged")
	private fun observeToggleClock() {
		val progressBarGroup = binding.progressBarGroup
		viewModel.toggleClock.observe(this) { result ->
			if (progressBarGroup.visibility == View.VISIBLE)
				progressBarGroup.visibility = View.GONE
			if (result == getString(R.string.O)) {
				if (allowMultipleJobs) {
					getData()
				} else {
					if (tipData != null) {
						tipData!!.ClockedIn = getString(R.string.N)
						customerItemAdapter?.customers?.set(position, tipData!!)
						customerItemAdapter?.notifyItemChanged(position)
					}
				}
			} else if (result == getString(R.string.I)) {
				getData()
			} else if (result == getString(R.string.F)) {
				Toast.makeText(
					this,
					getString(R.string.job_marked_as_finished),
					Toast.LENGTH_SHORT
				).show()
			} else if (result == getString(R.string.X)) {
				Toast.makeText(this, getString(R.string.must_be_clocked_in), Toast.LENGTH_SHORT).show()
			}
		}
	}
	
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.tech_view_customer_menu, menu)
		val preferences = getSharedPreferences(
			getString(R.string.preferences_file_name), MODE_PRIVATE
		)
		val showHideFinishedJobs = menu.findItem(R.id.show_hide_finished_jobs)
		val finishJobs = preferences.getBoolean(getString(R.string.finish_jobs), true)
		
		// The menu title offers the opposite of the current preference: while finished jobs are
		// shown, it reads hide.
		showHideFinishedJobs.title =
			getString(if (finishJobs) R.string.hide_finished_jobs else R.string.show_finished_jobs)
		return super.onCreateOptionsMenu(menu)
	}
	
	/**
	 * The search is cleared first so the rebuilt list shows all of filteredList. Refresh and home
	 * return early, skipping the sort save and rebuild; every other item, including unknown ids,
	 * falls through to both.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val searchView = findViewById<SearchView>(R.id.search_view)
		hideKeyboard(this, currentFocus)
		searchView.apply {
			setQuery("", false)
			clearFocus()
		}
		val preferences = getSharedPreferences(
			getString(R.string.preferences_file_name), MODE_PRIVATE
		)
		when (item.itemId) {
			R.id.refresh -> {
				getData()
				return super.onOptionsItemSelected(item)
			}
			
			// Flips the preference and its title; the rebuild at the end then applies the new
			// value.
			R.id.show_hide_finished_jobs -> {
				val finishJobs = preferences.getBoolean(getString(R.string.finish_jobs), true)
				preferences.edit().putBoolean(getString(R.string.finish_jobs), !finishJobs).apply()
				item.title =
					getString(if (finishJobs) R.string.show_finished_jobs else R.string.hide_finished_jobs)
			}
			
			R.id.sort_by_ro -> {
				// Pressing the same sort again switches between ascending and descending. From any
				// other order, it starts ascending. Priority has no descending form.
				if (sortingOrder === SortingOrder.RO) {
					sortingOrder = SortingOrder.RODESC
					originalList?.let { Collections.sort(it, customersROComparatorDesc) }
				} else {
					sortingOrder = SortingOrder.RO
					originalList?.let { Collections.sort(it, customersROComparator) }
				}
				filteredList = originalList?.let { ArrayList(it) }
			}
			
			R.id.sort_by_name -> {
				if (sortingOrder === SortingOrder.NAME) {
					sortingOrder = SortingOrder.NAMEDESC
					originalList?.let { Collections.sort(it, customersNameComparatorDesc) }
				} else {
					sortingOrder = SortingOrder.NAME
					originalList?.let { Collections.sort(it, customersNameComparator) }
				}
				filteredList = originalList?.let { ArrayList(it) }
			}
			
			R.id.sort_by_priority -> {
				sortingOrder = SortingOrder.PRIORITY
				originalList?.let { Collections.sort(it, customersPriorityComparator) }
				filteredList = originalList?.let { ArrayList(it) }
			}
			
			android.R.id.home -> {
				finish()
				return super.onOptionsItemSelected(item)
			}
		}
		preferences.edit().putString(
			getString(R.string.sorting_order_tech_view),
			sortingOrder.toString()
		).apply()
		
		// Clearing fromCheckList makes the rebuilt list scroll to the clocked-in customer rather
		// than to a stale header.
		fromCheckList = false
		initializeRecyclerView(preferences.getBoolean(getString(R.string.finish_jobs), true))
		return super.onOptionsItemSelected(item)
	}
	
	/**
	 * Compares RO numbers as case-insensitive text, so A10 sorts before A9. A null first job or
	 * RONumber counts as equal.
	 */
	private val customersROComparator = Comparator { o1: TIPData?, o2: TIPData? ->
		o1?.RONumber?.compareTo(o2?.RONumber.toString(), ignoreCase = true) ?: 0
	}
	
	/**
	 * The same text comparison with the operands swapped, giving descending order.
	 */
	private val customersROComparatorDesc = Comparator { o1: TIPData?, o2: TIPData? ->
		o2?.RONumber?.compareTo(o1?.RONumber.toString(), ignoreCase = true) ?: 0
	}
	
	/**
	 * Sorts by OrderName, not by the Customer field that search matches; otherwise it follows the
	 * same null and case rules as the RO comparator.
	 */
	private val customersNameComparator = Comparator { o1: TIPData?, o2: TIPData? ->
		o1?.OrderName?.compareTo(o2?.OrderName.toString(), ignoreCase = true) ?: 0
	}
	
	private val customersNameComparatorDesc = Comparator { o1: TIPData?, o2: TIPData? ->
		o2?.OrderName?.compareTo(o1?.OrderName.toString(), ignoreCase = true) ?: 0
	}
	
	/**
	 * Numeric comparison with lower Priority values first; a null second priority counts as 0, and
	 * a null first job or priority as equal.
	 */
	private val customersPriorityComparator = Comparator { o1: TIPData?, o2: TIPData? ->
		o1?.Priority?.compareTo(o2?.Priority ?: 0) ?: 0
	}
}
