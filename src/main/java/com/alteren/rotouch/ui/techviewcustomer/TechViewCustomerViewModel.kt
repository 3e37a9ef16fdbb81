/*
 * Holds the screen state for a technician's customer list and fills it from server replies. Each
 * request goes through DataAdapter with a tag string, and onDataAdapterComplete uses that tag to
 * choose which LiveData gets the parsed reply. A reply with no tag is parsed as a TIPDataResponse.
 * formattedCustomers then groups the TIPData rows into Customer entries, and
 * clockedInCustomerPosition finds the first clocked-in entry in that list.
 */
package com.alteren.rotouch.ui.techviewcustomer

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.DataClasses.TIPData
import com.alteren.rotouch.DataClasses.TIPDataResponse
import com.alteren.rotouch.DataClasses.TechData
import com.alteren.rotouch.R
import com.alteren.rotouch.data.model.Blob
import com.alteren.rotouch.data.model.Customer
import com.alteren.rotouch.data.model.GetMediaURLs

class TechViewCustomerViewModel : ViewModel(), DataAdapterCompleted {

    /**
     * Set only by a reply with no tag, such as the one getData requests, or set to null when that
     * reply cannot be parsed.
     */
    val tipsDataResponse: MutableLiveData<TIPDataResponse> by lazy { MutableLiveData<TIPDataResponse>() }
    val technicians: MutableLiveData<ArrayList<TechData>> by lazy { MutableLiveData<ArrayList<TechData>>() }
    /**
     * Observers of this and the other LiveData fields receive the parsed reply, or null after a
     * parse failure.
     */
    val toggleClock: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val finished: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val techAssign: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val blobs: MutableLiveData<List<Blob>> by lazy { MutableLiveData<List<Blob>>() }

    /**
     * No tag is passed here, so onDataAdapterComplete sends this reply to the untagged branch and
     * tipsDataResponse.
     */
    fun getData(context: Context, techID: String?, roType: String?) {
        DataAdapter(context, this).execute("tip/$techID/$roType", "GET", "")
    }

    /**
     * The tag decides which LiveData the reply reaches. A non-empty tag other than the handled
     * ones matches no branch, so its reply is dropped.
     */
    fun callActionsAPI(context: Context, path: String, tag: String) {
        DataAdapter(context, this).execute(path, "GET", "", tag)
    }

    fun callTechAssignAPI(context: Context, techAssignJson: String) {
        // The tag is what reaches techAssign. The reply body is never parsed.
        DataAdapter(context, this).execute("TechAssign", "POST", techAssignJson, "TechAssign")
    }

    fun callMediaURlsAPI(context: Context, blobs: List<Blob>, imageLocation: String?) {
        // The request body is the given blob list wrapped in GetMediaURLs and serialized by Gson.
        // Its reply is routed by the "MediaURLs" tag.
        DataAdapter(context, this).execute("$imageLocation/BlobStorage/MediaUrls", "POST",
            Gson().toJson(GetMediaURLs(24, blobs)), "MediaURLs")
    }

    override fun onDataAdapterComplete(result: String?, error: String?, type: String?) {
        Log.d("TAG", "onDataAdapterComplete: $result")
        try {
            // A null tag makes this expression null, and an empty tag makes it false. Both cases
            // fall through to the untagged TIPDataResponse branch.
            when (type?.isNotEmpty()) {
                true -> {
                    when (type) {
                        "ToggleClock" -> {
                            (object : TypeToken<String>() {}).type.also { type_ ->
                                Gson().fromJson<String>(result, type_).also { clockedIn ->
                                    this@TechViewCustomerViewModel.toggleClock.value = clockedIn
                                }
                            }
                        }
                        "Finished" -> {
                            (object : TypeToken<String>() {}).type.also { type_ ->
                                Gson().fromJson<String>(result, type_).also { message ->
                                    this@TechViewCustomerViewModel.finished.value = message
                                }
                            }
                        }
                        "TechAssign" -> {
                            // Posts the tag string itself, so observers learn only that the call
                            // finished, not what the server returned.
                            this@TechViewCustomerViewModel.techAssign.value = type
                        }
                        "ChangeTech" -> {
                            (object : TypeToken<ArrayList<TechData>?>() {}).type.also { type_ ->
                                Gson().fromJson<ArrayList<TechData>>(result, type_).also { techArray ->
                                    this@TechViewCustomerViewModel.technicians.value = techArray
                                }
                            }
                        }
                        "MediaURLs" -> {
                            // A null result makes fromJson return null, so it?.asList() posts null
                            // instead of throwing.
                            Gson().fromJson(result, Array<Blob>::class.java).also {
                                this@TechViewCustomerViewModel.blobs.value = it?.asList()
                            }
                        }
                    }
                }
                else -> {
                    (object : TypeToken<TIPDataResponse>() {}).type.also { type_ ->
                        Gson().fromJson<TIPDataResponse>(result, type_)?.let { response ->
                            this@TechViewCustomerViewModel.tipsDataResponse.value = response
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An unreadable reply posts null, which each observer treats as no data.
            when (type) {
                "ToggleClock" -> toggleClock.value = null
                "Finished" -> finished.value = null
                "ChangeTech" -> technicians.value = null
                "MediaURLs" -> blobs.value = null
                else -> tipsDataResponse.value = null
            }
        }
    }

    /**
     * Builds one Customer per group of rows and returns an empty list for null input. Each group's
     * clocked-in flag is true when any row's ClockedIn differs from R.string.N.
     */
    fun formattedCustomers(customers: ArrayList<TIPData>?, showFinishedJobs: Boolean, context: Context, sortByPriority: Boolean): ArrayList<Customer> {
        if (customers == null) return ArrayList()
        if (sortByPriority) {
            // Consecutive entries with the same RO number share one temporary key
            val duplicatedDataArrayList: ArrayList<TIPData> = ArrayList()
            // The run being collected starts with the first row. Each later row either extends the
            // run or closes it.
            if (customers.isNotEmpty()) duplicatedDataArrayList.add(customers.first())
            var temporaryKey = -1
            customers.forEachIndexed { index, _ ->
                if (index != 0) {
                    if (customers[index].RONumber == customers[index - 1].RONumber)
                        duplicatedDataArrayList.add(customers[index])
                    else {
                        // A change of RO number closes the previous run, giving it the next key.
                        // For example, RO numbers A, A, B, A get keys 0, 0, 1, 2, so the two
                        // separate A runs stay separate groups.
                        temporaryKey++
                        duplicatedDataArrayList.forEach {
                            it.temporaryKey = temporaryKey
                        }
                        duplicatedDataArrayList.clear()
                        duplicatedDataArrayList.add(customers[index])
                    }
                    // The last run has no following row to close it, so it gets its key here.
                    if (index == (customers.size - 1)) {
                        temporaryKey++
                        duplicatedDataArrayList.forEach {
                            it.temporaryKey = temporaryKey
                        }
                    }
                }
            }
        }

        val tipCustomerDataWithFormat = arrayListOf<Customer>()
        // groupBy keeps groups in the order their first row appears. The priority path groups by
        // run, and the other path merges every row sharing an RO number.
        val groupedData = if (sortByPriority) customers.groupBy { it.temporaryKey } else customers.groupBy { it.RONumber }


        if (showFinishedJobs) {
            groupedData.forEach {
                if (it.value.isNotEmpty()) {
                    // With finished jobs shown, value and filteredValue are the same full group
                    // list.
                    tipCustomerDataWithFormat.add(Customer(
                        it.value.first(),
                        it.value as ArrayList<TIPData>,
                        it.value as ArrayList<TIPData>,
                        it.value.filter { customer -> customer.ClockedIn != context.getString(R.string.N) }.isNotEmpty()
                    ))
                }
            }
        } else {
            // A group is kept only if at least one of its rows has Finished equal to R.string.N.
            // Groups made up only of finished rows are dropped.
            groupedData.forEach { entry ->
                if (entry.value.any { item -> item.Finished == context.getString(R.string.N) } && entry.value.isNotEmpty()) {
                    // filteredValue starts empty here and is filled in the loop below.
                    tipCustomerDataWithFormat.add(Customer(
                        entry.value.first(),
                        entry.value as ArrayList<TIPData>,
                        arrayListOf(),
                        entry.value.filter { customer -> customer.ClockedIn != context.getString(R.string.N) }.isNotEmpty()
                    ))
                }
            }
            // Copies each kept group's unfinished rows into its filteredValue, in their original
            // order.
            tipCustomerDataWithFormat.forEachIndexed { index, _ ->
                tipCustomerDataWithFormat[index].value.forEachIndexed { index2, _ ->
                    if (index2 < tipCustomerDataWithFormat[index].value.size && tipCustomerDataWithFormat[index].value[index2].Finished == context.getString(R.string.N)) {
                        tipCustomerDataWithFormat[index].filteredValue.add(tipCustomerDataWithFormat[index].value[index2])
                    }
                }
            }
        }
        return tipCustomerDataWithFormat
    }

    /**
     * Returns the index of the first Customer whose isClockedIn is true. It returns 0 for a null
     * or empty list and when no entry is clocked in, so 0 alone does not show that the first entry
     * is clocked in.
     */
    fun clockedInCustomerPosition(customers: ArrayList<Customer>?): Int {
        customers?.forEachIndexed { index, tipCustomerData ->
            if (tipCustomerData.isClockedIn) {
                return index
            }
        }
        return 0
    }
}
