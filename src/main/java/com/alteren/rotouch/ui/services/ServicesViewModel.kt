/*
 * Loads a labor list, loads a status list and submits a status change, all through DataAdapter
 * with this view model as the single callback. Each request posts Loading on its own LiveData.
 * onDataAdapterComplete then routes the reply by tag: an empty tag goes to result, "StatusList" to
 * resultStatus and "ChangeStatus" to resultChangeStatus. Each reply is parsed with Gson into the
 * type its LiveData holds, and a null or unparsable body becomes a plain Error. Because setValue
 * is used throughout, requests and callbacks must run on the main thread.
 */
package com.alteren.rotouch.ui.services

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.Labor
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.data.model.Status
import java.util.ArrayList

class ServicesViewModel : ViewModel(), DataAdapterCompleted {

    fun getData(context: Context?, roNumber: String?, roType: String?, limitTech: String?, techNo: String?) {
        result.value = Result.Loading
        val dataAdapter = DataAdapter(context, this)
        val arg: Array<String?> = arrayOfNulls(4)
        // Kotlin writes a null argument as the text null, so a null roNumber still sends a path
        // such as Services/null/W/N/7. The empty fourth argument matches the empty-tag branch that
        // fills result.
        arg[0] = "Services/$roNumber/$roType/$limitTech/$techNo"
        arg[1] = "GET"
        arg[2] = ""
        arg[3] = ""

        dataAdapter.execute(*arg)
    }

    fun getStatus(context: Context?, roType: String?) {
        resultStatus.value = Result.Loading
        val dataAdapter = DataAdapter(context, this)
        val arg: Array<String?> = arrayOfNulls(4)
        arg[0] = "statuslist/$roType"
        arg[1] = "GET"
        arg[2] = ""
        // This tag must equal the string that onDataAdapterComplete tests. Any other non-empty tag
        // leaves resultStatus unchanged.
        arg[3] = "StatusList"

        dataAdapter.execute(*arg)
    }

    fun changeStatus(context: Context?, changeStatusRequestData: String) {
        resultChangeStatus.value = Result.Loading
        val dataAdapter = DataAdapter(context, this)
        val arg: Array<String?> = arrayOfNulls(4)
        arg[0] = "ChangeStatus"
        arg[1] = "POST"
        // The caller supplies the request body as a ready-made string; nothing here serializes it.
        arg[2] = changeStatusRequestData
        arg[3] = "ChangeStatus"

        dataAdapter.execute(*arg)
    }


    val result: MutableLiveData<Result<ArrayList<Labor>>> by lazy {
        MutableLiveData<Result<ArrayList<Labor>>>()
    }

    val resultStatus: MutableLiveData<Result<ArrayList<Status>>> by lazy {
        MutableLiveData<Result<ArrayList<Status>>>()
    }

    val resultChangeStatus: MutableLiveData<Result<String>> by lazy {
        MutableLiveData<Result<String>>()
    }

    override fun onDataAdapterComplete(result: String?, exception: String?, tag: String?) {

        if (exception != null) {
            // Errors go to the LiveData of the request named by the tag.
            when (tag) {
                "StatusList" -> resultStatus.value = Result.Error(exception)
                "ChangeStatus" -> resultChangeStatus.value = Result.Error(exception)
                else -> this.result.value = Result.Error(exception)
            }
        } else {
            try {
                // A non-empty tag that matches none of the three branches posts nothing to any
                // LiveData.
                if (tag == null || tag.isEmpty()) {
                    // A null or unparsable body yields null and posts an error on result.
                    val laborList: ArrayList<Labor>? = if(result != null) try {
                        val gson = Gson()
                        val listType = object : TypeToken<ArrayList<Labor>?>() {}.type
                        gson.fromJson(result, listType)
                    } catch (e: Exception) {
                        null
                    } else null

                    if (laborList != null) {
                        this.result.value = Result.Success(laborList)
                    } else {
                        this.result.value = Result.Error()
                    }
                }
                else if (tag == "StatusList") {
                    val status: ArrayList<Status>? = if(result != null) try {
                        val gson = Gson()
                        val listType = object : TypeToken<ArrayList<Status>?>() {}.type
                        gson.fromJson(result, listType)
                    } catch (e: Exception) {
                        null
                    } else null

                    if (status != null) {
                        resultStatus.value = Result.Success(status)
                    } else {
                        resultStatus.value = Result.Error()
                    }
                }
                else if (tag == "ChangeStatus") {
                    val rv: String? = if(result != null) try {
                        val gson = Gson()
                        val listType = object : TypeToken<String?>() {}.type
                        // The body is read as a JSON string, so a reply of "Saved" in quotes posts
                        // Success with Saved. A JSON null body gives null, which posts Error.
                        gson.fromJson(result, listType)
                    } catch (e: Exception) {
                        null
                    } else null

                    if (rv != null) {
                        resultChangeStatus.value = Result.Success(rv)
                    } else {
                        resultChangeStatus.value = Result.Error()
                    }
                }
            } catch (e: Exception) {
                // Any exception that escapes a branch is posted on result, whichever request
                // produced the reply.
                this.result.value = Result.Error()
            }
        }
    }
}
