/*
 * Fetches approval info for an RO number and type, and saves a mobile phone number, through
 * DataAdapter. Each outcome is published as a Result in its own LiveData. Each request first sets
 * its LiveData to Loading. Both requests share the onDataAdapterComplete callback, which tells
 * them apart only by the callInfo string: null or empty means the approval request, and anything
 * else means the phone save.
 */
package com.alteren.rotouch.ui.authorization

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.ApprovalInfo
import com.alteren.rotouch.data.model.Result

class AuthorizationViewModel : ViewModel(), DataAdapterCompleted {
    val result: MutableLiveData<Result<ApprovalInfo>> by lazy {
        MutableLiveData<Result<ApprovalInfo>>()
    }
    val resultSaveMobilePhone: MutableLiveData<Result<String?>> by lazy {
        MutableLiveData<Result<String?>>()
    }

    fun getData(context: Context,roNumber: String?,roType: String?,needsStatements: String) {
        result.value = Result.Loading
        // The path joins the three values with slashes, so a null roNumber or roType becomes the
        // text "null" in it. The empty callInfo sends the response to the approval branch of the
        // callback.
        DataAdapter(context,this).execute("ApprovalInfo/" + roNumber + "/" + roType + "/" + needsStatements,"Get", "","")
    }

    fun saveMobilePhone(context: Context,mobilePhoneData: String) {
        resultSaveMobilePhone.value = Result.Loading
        // The non-empty callInfo "SaveMobilePhone" is what sends this response to
        // resultSaveMobilePhone in onDataAdapterComplete.
        DataAdapter(context,this).execute("SaveMobilePhone","POST", mobilePhoneData,"SaveMobilePhone")    }

    override fun onDataAdapterComplete(
        result: String?,
        error: String?,
        callInfo: String?
    ) {
        // Errors are posted to the LiveData of the request that failed.
        if (error != null) {
            if (callInfo == null || callInfo.isEmpty()) this.result.value = Result.Error(error)
            else resultSaveMobilePhone.value = Result.Error(error)
        } else {
            try {
                // Without call info the response belongs to the approval info request
                if (callInfo == null || callInfo.isEmpty()) {
                    var approvalInfo: ApprovalInfo? = null
                    if (result != null) {
                        try {
                            val typeToken =
                                object : TypeToken<ApprovalInfo>() {}.type
                            // If parsing throws, approvalInfo stays null, so only the Error is
                            // posted and no Success follows it.
                            approvalInfo = Gson().fromJson<ApprovalInfo>(result, typeToken)
                        } catch (ex: Exception) {
                            this.result.value = Result.Error()
                        }
                    }
                    // A null body posts nothing, so observers stay on Loading; one Gson cannot
                    // parse posts an error.
                    if (approvalInfo != null) this.result.value = Result.Success(approvalInfo)
                } else {
                    var status: String? = null
                    if (result != null) {
                        try {
                            val typeToken = object : TypeToken<String>() {}.type
                            // The body is read as a JSON string; if parsing or the cast fails, the
                            // exception is swallowed and status stays null.
                            status = Gson().fromJson<Any>(result, typeToken) as String
                        } catch (ex: Exception) {
                        }
                    }
                    // Success is posted even when the body is null or unparsable, and in that case
                    // it carries a null status.
                    resultSaveMobilePhone.value = Result.Success(status)
                }
            } catch (ex: Exception) {
                this.result.value = Result.Error()
            }
        }
    }
}
