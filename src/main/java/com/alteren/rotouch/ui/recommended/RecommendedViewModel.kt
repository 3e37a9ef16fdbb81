/*
 * Fetches the services due for one vehicle. getData sets result to Loading and then runs a GET on
 * "ServicesDue/<vehicleID>" through DataAdapter, with itself as the callback.
 * onDataAdapterComplete maps the reply to one of three outcomes: an Error with the adapter's text,
 * a Success holding the parsed Service list, or an Error with no message.
 */
package com.alteren.rotouch.ui.recommended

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

class RecommendedViewModel : ViewModel(), DataAdapterCompleted {

    val result: MutableLiveData<Result<ArrayList<Service>>> by lazy { MutableLiveData() }

    fun getData(context: Context, vehicleID: String?) {
        result.value = Result.Loading
        // The ID is interpolated raw, so null becomes "ServicesDue/null" and characters are not
        // URL-encoded.
        DataAdapter(context, this).execute("ServicesDue/$vehicleID", "GET", "", "")
    }

    override fun onDataAdapterComplete(result: String?, error: String?, tag: String?) {
        if (error != null) {
            this.result.value = Result.Error(error)
        } else {
            try {
                // A non-empty tag or a null result posts nothing, so the value stays at
                // Loading.
                if (tag.isNullOrEmpty() && result != null) {
                    // Unparseable JSON posts Error
                    val list = try {
                        // A JSON null literal yields null without throwing. Unlike a parse
                        // failure, this posts nothing and leaves the value at Loading.
                        Gson().fromJson(result, object : TypeToken<ArrayList<Service>>() {}.type) as ArrayList<Service>?
                    } catch (e: Exception) {
                        // Error is posted here, inside the catch, and the null that follows skips
                        // the Success branch.
                        this.result.value = Result.Error()
                        null
                    }
                    if (list != null) {
                        this.result.value = Result.Success(list)
                    }
                }
            } catch (e: Exception) {
                this.result.value = Result.Error()
            }
        }
    }
}
