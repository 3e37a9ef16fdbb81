/*
 * Sends a serialized service request through DataAdapter under the "ServiceRequestSave" name and
 * publishes the outcome as Result values on a LiveData. getData posts Loading and then hands
 * itself to DataAdapter as the completion callback. onDataAdapterComplete turns the reply into
 * Error or Success.
 */
package com.alteren.rotouch.ui.request

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.Result

class RequestViewModel : ViewModel(), DataAdapterCompleted {

    val result: MutableLiveData<Result<String>> by lazy {
        MutableLiveData<Result<String>>()
    }

    fun getData(context: Context, serviceRequestDataJson: String?) {
        // setValue must run on the main thread, so both getData and the completion callback are
        // expected there.
        result.value = Result.Loading
        DataAdapter(
            context, this
        ).execute(
            "ServiceRequestSave", "POST", serviceRequestDataJson, ""
        )
    }


    override fun onDataAdapterComplete(
        json: String?,
        error: String?,
        tag: String?
    ) {
        // An error wins even when a body was also delivered.
        if (error != null) {
            result.value = Result.Error(error)
            return
        }
        try {
            // A non-empty tag leaves result unchanged, so observers stay in Loading.
            if (tag.isNullOrEmpty()) {
                // The body is read as a single JSON string, so a reply of "OK" in quotes yields
                // the plain text OK for the fragment.
                val type = object : TypeToken<String>() {}.type
                // A null body gives null and no Success is posted; a parse failure posts Error.
                val categories: String? = if (json != null) {
                    try {
                        Gson().fromJson(json, type)
                    } catch (e: Exception) {
                        result.value = Result.Error()
                        null
                    }
                } else {
                    null
                }
                categories?.let {
                    result.value = Result.Success(it)
                }
            }

        } catch (e: Exception) {
            result.value = Result.Error()
        }
    }

}
