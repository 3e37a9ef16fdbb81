/*
 * Fetches a vehicle's history and a labor item's technician comments through DataAdapter, and
 * exposes each one as a Result stream in LiveData. Each fetch method sets its stream to Loading
 * and then starts a DataAdapter, with this view model as the completion callback.
 * onDataAdapterComplete picks the stream from the type string: a null or empty type means history
 * and "LaborItem" means technician comments. It then parses the body with Gson. Because every
 * update assigns value directly, both the fetch calls and the callback must run on the main
 * thread.
 */
package com.alteren.rotouch.ui.history

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.History
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.data.model.TechnicianComment

/**
 * One callback serves both streams; a reported error goes to the stream that matches the
 * request type.
 */
class HistoryViewModel : ViewModel(), DataAdapterCompleted {

    /**
     * Created on first access. It holds Loading, then Success with the parsed History or Error.
     */
    val result: MutableLiveData<Result<History>> by lazy {
        MutableLiveData<Result<History>>()
    }

    val technicianComment: MutableLiveData<Result<TechnicianComment>> by lazy {
        MutableLiveData<Result<TechnicianComment>>()
    }

    /**
     * Loading is set before the request, so observers see it until the callback replaces it. The
     * empty fourth argument matches the empty-type branch in onDataAdapterComplete.
     */
    fun getData(context: Context, vehicleID: String?) {
        result.value = Result.Loading
        DataAdapter(context, this).execute(*arrayOf("History/$vehicleID", "GET", "", ""))
    }

    /**
     * The fourth argument "LaborItem" is the type string that the callback checks to send the
     * reply to technicianComment.
     */
    fun getLaborItemData(context: Context, id: String?) {
        technicianComment.value = Result.Loading
        DataAdapter(context, this).execute(
            *arrayOf(
                "getTechComments/$id/H",
                "GET",
                "",
                "LaborItem"
            )
        )
    }

    override fun onDataAdapterComplete(json: String?, error: String?, type: String?) {
        // When an error is reported, the body is not parsed at all.
        if (error !== null) {
            if (type == "LaborItem") {
                technicianComment.value = Result.Error(error)
            } else {
                result.value = Result.Error(error)
            }
            return
        }
        try {
            // A null or empty type means a history reply.
            if (type.isNullOrEmpty()) {
                val model: History? =
                    if (json != null) {
                        // Malformed JSON reports an error on result and gives null.
                        try {
                            Gson().fromJson<History>(json, object : TypeToken<History?>() {}.type)
                        } catch (e: java.lang.Exception) {
                            result.value = Result.Error()
                            null
                        }
                    } else null
                // A null body posts nothing, so result stays at Loading.
                model?.let {
                    result.value = Result.Success(it)
                }
            } else {
                // A type other than "LaborItem" matches no branch, so neither stream changes.
                when (type) {
                    "LaborItem" -> {
                        val model: TechnicianComment? =
                            if (json != null) {
                                try {
                                    Gson().fromJson<TechnicianComment>(
                                        json,
                                        object : TypeToken<TechnicianComment?>() {}.type
                                    )
                                } catch (e: java.lang.Exception) {
                                    technicianComment.value = Result.Error()
                                    null
                                }
                            } else null
                        model?.let {
                            technicianComment.value = Result.Success(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception not caught by the inner parse blocks is posted to result as a plain
            // Error.
            result.value = Result.Error()
        }
    }
}
