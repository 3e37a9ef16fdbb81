/*
 * Shows a searchable, sortable list of work-in-progress orders, or of estimates when the "ROType"
 * extra is "E", and opens the order screen for a tapped row. refreshWIP starts an asynchronous
 * DataAdapter request tagged "WIP". onDataAdapterComplete parses the JSON, sorts it by the sort
 * order saved in preferences and binds it through WIPAdapter. With central services on, a second
 * request tagged "MediaURLs" runs first to swap vehicle image names for signed URLs, and the list
 * is shown and the progress dialog closed only after that. MyWIP and originalList share one sorted
 * list, while the adapter and filterList share a separate copy, filteredList.
 */
package com.alteren.rotouch

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataClasses.WIPData
import com.alteren.rotouch.data.model.Blob
import com.alteren.rotouch.data.model.GetMediaURLs
import com.alteren.rotouch.enums.SortingOrder
import com.alteren.rotouch.ui.ro.ROActivity
import com.alteren.rotouch.utils.StringUtils
import com.alteren.rotouch.utils.extensions.hideKeyboard
import com.alteren.rotouch.utils.extensions.isAdvancedCloudPath
import com.alteren.rotouch.utils.extensions.isAdvancedImageCloudPath
import com.alteren.rotouch.utils.extensions.loadImageFitCenter
import java.util.Collections
import java.util.Comparator
import java.util.Locale

/**
 * Receives DataAdapter results through onDataAdapterComplete, where the request tag decides which
 * loading stage has finished.
 */
class ShowWIP : AppCompatActivity(), DataAdapterCompleted {
    private var ImageURL: String? = null
    /**
     * The list parsed from the last "WIP" response, sorted in place by the companion comparators;
     * null until the first response arrives.
     */
    private var MyWIP: ArrayList<WIPData>? = null
    /**
     * Points at the same list object as MyWIP and is the unfiltered source that filterList copies
     * from.
     */
    private var originalList: ArrayList<WIPData>? = null
    /**
     * The list the current WIPAdapter is built on; filterList clears and refills it in place, so
     * the adapter sees each change after notifyDataSetChanged.
     */
    private var filteredList: ArrayList<WIPData>? = null
    private var JWTToken: String? = ""
    private var ROType: String? = ""
    /**
     * The sort last applied ("Name", "NameDesc", "RO" or "RODesc"); a sort menu item compares
     * against it to decide whether to flip to descending.
     */
    private var sOrder = ""
    private var _menu: Menu? = null
    private var adapter: WIPAdapter? = null
    /**
     * The progress dialog from the latest refreshWIP call; the display paths and the error handler
     * dismiss it only while it is showing.
     */
    var dialog: ProgressDialog? = null
    /**
     * Read once in onCreate; it picks the server URL, decides whether the image URL request runs,
     * and sets how row thumbnails are addressed.
     */
    private var UseCentralServices = false
    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the activity was started without extras.
        val extras = intent.extras!!
        ROType = extras.getString("ROType")
        setContentView(R.layout.activity_wip)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            // Only "E" changes the title; the same value also picks the result code sent back when
            // switching to the tech view.
            if (ROType == "E") {
                actionBar.title = "Estimates"
            }
        }

        // Check Preferences
        val settings = context.getSharedPreferences("ROTouch", MODE_PRIVATE)
        UseCentralServices = settings.getBoolean("UseCentralServices", false)
        if (UseCentralServices) {
            val cloudPath = settings.getString(resources.getString(R.string.cloud_path), "")
            val imagePath = settings.getString(resources.getString(R.string.image_path), "")
            val advanced = settings.getBoolean(resources.getString(R.string.advanced), false)

            // The extensions combine each stored path with the advanced flag to build the URLs;
            // the image URL later prefixes the BlobStorage request.
            val imageCloudURL = imagePath?.isAdvancedImageCloudPath(advanced, this)
            val cloudURL = cloudPath?.isAdvancedCloudPath(advanced, this)
            JWTToken = settings.getString("Token", "")
            ServerURL = cloudURL
            ImageURL = imageCloudURL
        } else {
            // Without central services, the server URL is the stored data path plus a fixed REST
            // suffix, and WIPAdapter appends "getImage/" and a file name to it for thumbnails.
            ServerURL = settings.getString("DataPath", "") + "/rowrest/rowrest/"
        }

        val searchView = findViewById<SearchView>(R.id.searchView)
        searchView.clearFocus()
        // Filter the original list as the query text changes
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every keystroke refilters at once and returning true marks the change as handled,
            // while submit returns false and is left to the default handling.
            override fun onQueryTextChange(newText: String): Boolean {
                filterList(newText)
                return true
            }
        })

        // Loading/Refreshing method
        refreshWIP()

        // Setup refresh listener which triggers new data loading
        val swipeContainer = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeContainer.setOnRefreshListener {
            refreshWIP()
            // The swipe spinner is stopped at once, and the progress dialog opened by refreshWIP
            // shows the load instead.
            swipeContainer.setRefreshing(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // This reads a different preferences file from the "ROTouch" file used elsewhere; the flag
        // is cleared before reloading, so one set flag causes one reload.
        val sharedPref = getSharedPreferences(getString(R.string.preferences_file_name), MODE_PRIVATE)
        if (sharedPref.getBoolean("to_refresh", false)) {
            sharedPref.edit().putBoolean("to_refresh", false).apply()
            refreshWIP()
        }
    }

    private fun refreshWIP() {
        // Show a progress dialog and fetch the WIP list from the server.
        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true)
        val worker = DataAdapter(context)
        // The type extra picks the orders or estimates endpoint, and the last argument is the tag
        // that onDataAdapterComplete switches on.
        worker.execute("wip/$ROType", "GET", "", "WIP")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.wipmenu, menu)
        _menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var sortingOrder: SortingOrder
        val searchView = findViewById<SearchView>(R.id.searchView)
        // Clearing the query before any action means a sort rebuilds from the full list, so no
        // stale filter text stays over the new adapter.
        hideKeyboard(currentFocus)
        searchView.setQuery("", false)
        searchView.clearFocus()
        val settings = context.getSharedPreferences("ROTouch", MODE_PRIVATE)
        when (item.itemId) {
            android.R.id.home -> {
                // Home returns RESULT_CANCELED, while the tech view switch returns 3 for estimates
                // and 1 otherwise, so the caller can tell these exits apart.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.WIPMenuRefresh -> refreshWIP()
            R.id.WIPSwitchToTechView -> {
                // Switch to the tech view
                if (ROType == "E") {
                    setResult(3)
                } else {
                    setResult(1)
                }
                finish()
            }
            R.id.WIPSortNameButton -> {
                // Choosing the same sort twice flips its direction: from "Name" it goes
                // descending, and from any other state, including "NameDesc" or an RO sort, it
                // goes back to ascending by name.
                if (sOrder == "Name") {
                    Collections.sort(MyWIP, WIPNameComparatorDesc)
                    sOrder = "NameDesc"
                    sortingOrder = SortingOrder.NAMEDESC
                } else {
                    Collections.sort(MyWIP, WIPNameComparator)
                    sOrder = "Name"
                    sortingOrder = SortingOrder.NAME
                }
                val wIPListView = findViewById<ListView>(R.id.WIPList)
                // MyWIP was sorted in place, so originalList keeps the same object and
                // filteredList is a fresh copy behind a new adapter; the scroll position is not
                // kept on this path.
                originalList = MyWIP
                filteredList = ArrayList(originalList!!)
                adapter = WIPAdapter(context, filteredList!!)
                wIPListView.adapter = adapter
                // Saving the enum name lets the next "WIP" response apply the same sort when it
                // loads.
                settings.edit().putString("SortingOrder", sortingOrder.toString()).apply()
                return true
            }
            // Same toggle on RONumber: "RO" moves to "RODesc", and any other state moves to "RO".
            R.id.WIPSortROButton -> {
                if (sOrder == "RO") {
                    Collections.sort(MyWIP, WIPROComparatorDesc)
                    sOrder = "RODesc"
                    sortingOrder = SortingOrder.RODESC
                } else {
                    Collections.sort(MyWIP, WIPROComparator)
                    sOrder = "RO"
                    sortingOrder = SortingOrder.RO
                }
                val wIPListView = findViewById<ListView>(R.id.WIPList)
                originalList = MyWIP //MyWIP is now sorted
                filteredList = ArrayList(originalList!!)
                adapter = WIPAdapter(context, filteredList!!)
                wIPListView.adapter = adapter
                settings.edit().putString("SortingOrder", sortingOrder.toString()).apply()
                return true
            }
        }
        // Home, refresh, tech view and unknown items all reach the superclass after their own
        // action.
        return super.onOptionsItemSelected(item)
    }

    // This is for async DataAdapter function call.
    override fun onDataAdapterComplete(result: String?, error: String?, requestTag: String?) {
        // Any exception thrown while parsing, sorting or binding ends in an error alert and a
        // closed progress dialog.
        try {
            if (requestTag == "WIP") {
                val settings = context.getSharedPreferences("ROTouch", MODE_PRIVATE)
                // Check the sort order setting for the initial sorting on the first load
                /*
                The setting is saved in the onOptionsItemSelected function when the sort order changes.
                */
                val sortOrder = settings.getString("SortingOrder", SortingOrder.RODESC.toString())
                // With nothing saved the default is RODESC, so a first load lists RO numbers in
                // descending case-insensitive text order.
                val sortingOrder = SortingOrder.toMyEnum(sortOrder!!)
                val gson = Gson()
                // Reassigned by the next line; the parsed list fully replaces any earlier one.
                MyWIP = ArrayList()
                MyWIP = gson.fromJson<Any>(result, object : TypeToken<List<WIPData?>?>() {}.type) as ArrayList<WIPData>?
                when (sortingOrder) {
                    SortingOrder.RO -> {
                        Collections.sort(MyWIP, WIPROComparator)
                        sOrder = "RO"
                    }
                    SortingOrder.NAME -> {
                        Collections.sort(MyWIP, WIPNameComparator)
                        sOrder = "Name"
                    }
                    SortingOrder.NAMEDESC -> {
                        Collections.sort(MyWIP, WIPNameComparatorDesc)
                        sOrder = "NameDesc"
                    }
                    SortingOrder.RODESC -> {
                        Collections.sort(MyWIP, WIPROComparatorDesc)
                        sOrder = "RODesc"
                    }
                    else -> {
                        Collections.sort(MyWIP, WIPROComparatorDesc)
                        sOrder = "RODesc"
                    }
                }

                val wipCountLabel = findViewById<TextView>(R.id.WIPCountLabel)
                wipCountLabel?.text = "Count: " + MyWIP?.size?.toString()

                // Get any vehicle Images
                if (UseCentralServices) {
                    val mediaURLs: MutableList<Blob> = ArrayList()
                    for (data in MyWIP!!) {
                        if (data.VehicleImage.isNotEmpty()) {
                            // Splitting at the first dot only and inserting "-s" names a derived
                            // blob: "car.jpg" becomes "car-s.jpg" and "a.b.jpg" becomes
                            // "a-s.b.jpg". A name with no dot yields one element and is skipped,
                            // so that row keeps its plain name.
                            val result = data.VehicleImage.split("\\.".toRegex(), limit = 2).toTypedArray()
                            if (result.isNotEmpty() && result.size > 1) {
                                mediaURLs.add(
                                    Blob(
                                        result[0] + "-s" + "." + result[1],
                                        "",
                                        3
                                    )
                                )
                            }
                        }
                    }
                    val wdata = DataAdapter(context)
                    // The dialog stays open here; it is closed when the "MediaURLs" response is
                    // handled, so in this branch the list appears only then.
                    wdata.execute(
                        "$ImageURL/BlobStorage/MediaUrls",
                        "POST",
                        Gson().toJson(
                            GetMediaURLs(24, mediaURLs)
                        ),
                        "MediaURLs"
                    )
                } else {
                    // Display to view
                    val wIPListView = findViewById<ListView>(R.id.WIPList)
                    var isWipListEmpty: Boolean
                    var topPosition = 0
                    var topRow = 0
                    run {
                        // save index and top position
                        isWipListEmpty = wIPListView.adapter == null
                        if (!isWipListEmpty) {
                            topPosition = wIPListView.firstVisiblePosition
                            val v = wIPListView.getChildAt(0)
                            // The first child's top is its pixel offset, negative when the row is
                            // partly scrolled off; with no child it stays 0.
                            topRow = v?.top ?: 0
                        }
                    }
                    originalList = MyWIP
                    filteredList = ArrayList(originalList!!)
                    adapter = WIPAdapter(context, filteredList!!)
                    // Setting a new adapter resets scrolling, which is why the position was
                    // captured just before.
                    wIPListView.adapter = adapter

                    // SetOnItemClickListener so we can go into the detail of the list item
                    wIPListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        // Destination Activity
                        val wipData = parent.getItemAtPosition(position) as WIPData
                        // Putting extras in the bundle
                        val bundle = Bundle()
                        bundle.putString("roNumber", wipData.RONumber)
                        // ROActivity receives the RO number and the same type extra this screen
                        // was opened with.
                        bundle.putString("roType", ROType)
                        val intent = Intent(context, ROActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    // Closing the dialog
                    if (dialog != null) {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                    }

                    // restore the position of listview
                    if (!isWipListEmpty) {
                        // Puts the same row back at the same offset: if row 12 was first with its
                        // top at -30, row 12 is placed 30 pixels above the list top again.
                        wIPListView.setSelectionFromTop(topPosition, topRow)
                    }
                }
            } else if (requestTag == "MediaURLs") {
                val gson = Gson()
                val mediaURLs = gson.fromJson(result, Array<Blob>::class.java)

                if (MyWIP != null) {
                    // Put the image URLs back into the MyWIP list
                    if (mediaURLs != null) {
                        for (mediaURL in mediaURLs) {
                            // Entries without a signed URL are skipped, so those rows keep their
                            // plain image name.
                            if (mediaURL.sasUrl.isNullOrEmpty()) continue
                            // Removing "-s" maps the requested name back to the stored one, for
                            // example "car-s.jpg" to "car.jpg", so it can be matched against
                            // VehicleImage.
                            val blobName = mediaURL.blobName?.replace("-s", "")
                            // Rows whose VehicleImage equals that name are found first, then every
                            // row sharing one of their RO numbers gets the signed URL; rows are
                            // changed in place, so later entries are compared against the updated
                            // values.
                            val items = MyWIP?.filter { m -> m.VehicleImage.equals(blobName) }
                            MyWIP = MyWIP?.map { m ->
                                if (items?.any { i -> i.RONumber.equals(m.RONumber) } == true) {
                                    m.VehicleImage = mediaURL.sasUrl!!
                                }
                                m
                            } as ArrayList<WIPData>?
                        }
                    }

                    // Display to view
                    val wIPListView = findViewById<ListView>(R.id.WIPList)
                    var isWipListEmpty: Boolean
                    var topPosition = 0
                    var topRow = 0
                    run {
                        // Save index and top position
                        isWipListEmpty = wIPListView.adapter == null
                        if (!isWipListEmpty) {
                            topPosition = wIPListView.firstVisiblePosition
                            val v = wIPListView.getChildAt(0)
                            topRow = v?.top ?: 0
                        }
                    }
                    // Same display step as the direct branch, now with signed URLs in
                    // VehicleImage, which WIPAdapter loads as they stand.
                    originalList = MyWIP
                    filteredList = ArrayList(originalList!!)
                    adapter = WIPAdapter(context, filteredList!!)
                    wIPListView.adapter = adapter

                    // SetOnItemClickListener so we can go into the detail of the list item
                    wIPListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        // Destination Activity
                        val wipData = parent.getItemAtPosition(position) as WIPData
                        // Putting extras in the bundle
                        val bundle = Bundle()
                        bundle.putString("roNumber", wipData.RONumber)
                        bundle.putString("roType", ROType)
                        val intent = Intent(context, ROActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    // Closing the dialog
                    if (dialog != null) {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                    }

                    // Restore the position of listview
                    if (!isWipListEmpty) {
                        wIPListView.setSelectionFromTop(topPosition, topRow)
                    }
                }
            }
        } catch (e: Exception) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(this.resources.getString(R.string.something_went_wrong))
                .setTitle(R.string.error_dialog_title)
                .setPositiveButton("OK") { dialog, id -> }
            builder.create().show()
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
    }

    // WIPAdapter Overriding
    inner class WIPAdapter(context: Context, values: ArrayList<WIPData>?) : ArrayAdapter<WIPData>(context, R.layout.item_wipwithimage, values!!) {
        private val context: Context
        /**
         * The same list object handed to ArrayAdapter, so getView reads the list that filterList
         * edits.
         */
        private val values: ArrayList<WIPData>?
        private val hideCustomerInfo: String?
        private val showThumbnails: Boolean

        /**
         * Preferences are read once per adapter; because a new adapter is built on every load and
         * sort, changed settings take effect at the next one.
         */
        init {
            this.context = context
            this.values = values

            val settings = context.getSharedPreferences("ROTouch", MODE_PRIVATE)
            // Only the exact value "0" shows phone numbers in full; any other value, including the
            // empty default, sends them through StringUtils.hide.
            hideCustomerInfo = settings.getString("hideCustomerInfo", "")
            // Whether to show vehicle thumbnails in imageViewWIPImage
            showThumbnails = settings.getBoolean("thumbnails", true)
        }

        // Getting the individual data item and looking for all the required ViewID resources, we are displaying.
        override fun getView(position: Int, rowView: View?, parent: ViewGroup): View {
            val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A new row is inflated on every call and the recycled view passed in is ignored.
            val rowView2 = inflater.inflate(R.layout.item_wipwithimage, parent, false)

            val customer = rowView2.findViewById<TextView>(R.id.WIPCustomer2)
            val company = rowView2.findViewById<TextView>(R.id.WIPCompany2)
            val ro = rowView2.findViewById<TextView>(R.id.WIPRO2)
            val vehicle = rowView2.findViewById<TextView>(R.id.WIPVehicle2)
            val license = rowView2.findViewById<TextView>(R.id.WIPLicense2)
            val phone = rowView2.findViewById<TextView>(R.id.WIPPhone2)
            val status = rowView2.findViewById<TextView>(R.id.WIPStatus2)
            val thumbnailView = rowView2.findViewById<ImageView>(R.id.imageViewWIPImage)

            // Indexes the list that backs the adapter, so the positions match what the adapter
            // reports.
            val data = values!![position]

            customer.text = data.Customer
            company.text = data.Company
            ro.text = data.RONumber
            vehicle.text = data.Vehicle
            license.text = "License:" + data.License
            phone.text = if(hideCustomerInfo == "0") data.Phone else StringUtils.hide(data.Phone)
            status.text = data.Status
            // An empty company is removed from the layout instead of left as a blank line.
            if (data.Company == "") company.visibility = View.GONE
            
            if (!showThumbnails) {
                thumbnailView.visibility = View.GONE
            } else {
                if (data.VehicleImage != null && data.VehicleImage != "") {
                    thumbnailView.loadImageFitCenter(
                        if (UseCentralServices) data.VehicleImage else "${ServerURL}getImage/${data.VehicleImage}",
                        false
                    )
                } else {
                    thumbnailView.setImageResource(R.drawable.vehicle_placeholder)
                }
            }
            return rowView2
        }
    }

    private fun filterList(query: String) {
        // Cleared and refilled in place; before the first load filteredList is null, so the whole
        // method does nothing.
        filteredList?.clear()
        if (query.isEmpty()) {
            val original = originalList
            if (original != null) {
                filteredList?.addAll(original)
            }
        }else {
            val lowerCaseQuery = query.lowercase(Locale.ROOT)
            val original = originalList
            if (original != null) {
                for (item in original) {
                    // Matching ignores case, so "ab" keeps a row with RO "AB12" or company
                    // "Cabco"; Phone, Vehicle and Status are not searched.
                    if (item.Customer.contains(lowerCaseQuery,true) ||
                        item.RONumber.contains(lowerCaseQuery,true) ||
                        item.Company.contains(lowerCaseQuery,true) ||
                        item.License.contains(lowerCaseQuery,true)) {
                        filteredList?.add(item)
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ShowWIP"
        /**
         * Lives in the companion, so every instance shares it; onCreate sets it and WIPAdapter
         * reads it for thumbnail URLs.
         */
        private var ServerURL: String? = null

        /**
         * RO numbers compare as text ignoring case, so "100" sorts before "99".
         */
        var WIPROComparator = Comparator<WIPData> { first, second ->
            val rO1 = first.RONumber
            val rO2 = second.RONumber
            rO1.compareTo(rO2, ignoreCase = true)
        }

        var WIPROComparatorDesc = Comparator<WIPData> { first, second ->
            val rO1 = first.RONumber
            val rO2 = second.RONumber
            // Swapping the operands reverses the order for the descending sort.
            rO2.compareTo(rO1, ignoreCase = true)
        }

        var WIPNameComparator = Comparator<WIPData> { first, second ->
            val n1 = first.OrderName
            val n2 = second.OrderName
            // Sorts by OrderName, which is not one of the fields the row displays.
            n1.compareTo(n2, ignoreCase = true)
        }

        var WIPNameComparatorDesc = Comparator<WIPData> { first, second ->
            val n1 = first.OrderName
            val n2 = second.OrderName
            n2.compareTo(n1, ignoreCase = true)
        }
    }
}
