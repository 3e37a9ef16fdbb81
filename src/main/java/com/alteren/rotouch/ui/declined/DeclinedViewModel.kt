/*
 * Loads the declined services for one vehicle and publishes the outcome through result for the
 * fragment to observe. getData posts Loading, then starts a DataAdapter with this view model as
 * its callback, so the reply arrives in onDataAdapterComplete. That callback turns an error
 * message into Error, a parsed JSON list into Success, and a missing or unreadable body into Error
 * with no message.
 */
package com.alteren.rotouch.ui.declined

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.data.model.Service
import java.util.ArrayList

class DeclinedViewModel : ViewModel(), DataAdapterCompleted {

    val result: MutableLiveData<Result<ArrayList<Service>>> by lazy { MutableLiveData() }

    fun getData(context: Context, vehicleID: String?) {
        result.value = Result.Loading
        val da = DataAdapter(context, this)
        // For vehicle ID 42 the request path is DeclinedServices/42.
        da.execute("DeclinedServices/$vehicleID", "GET", "", "")
    }

    override fun onDataAdapterComplete(strDataResponse: String?, errorMessage: String?, tag: String?) {
        // An error message takes precedence over any body, and its text is shown in the fragment's
        // dialog.
        if (errorMessage != null) {
            result.value = Result.Error(errorMessage)
            return
        }

        try {
            // A response with a non-empty tag posts no result.
            if (tag.isNullOrEmpty()) {
                val declinedData = if (strDataResponse != null) {
                    try {
                        // The TypeToken keeps the list's generic type. Malformed JSON gives null,
                        // and then an error is posted.
                        Gson().fromJson<ArrayList<Service>>(strDataResponse, object : TypeToken<ArrayList<Service>>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                if (declinedData != null) {
                    result.value = Result.Success(declinedData)
                } else {
                    // No message is set here, so the fragment falls back to its data_error text.
                    result.value = Result.Error()
                }
            }
        } catch (e: Exception) {
            // Anything thrown outside the inner parse also ends as Error instead of leaving
            // Loading in place.
            result.value = Result.Error()
        }
    }
}
