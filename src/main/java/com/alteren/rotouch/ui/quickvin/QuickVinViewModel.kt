/*
 * Requests a QuickVIN lookup and publishes its outcome as LiveData. getData sets result to Loading
 * and then starts a POST to "QuickVINPlus" through DataAdapter, passing itself as the completion
 * callback. onDataAdapterComplete then maps the reply to one of three outcomes: an Error carrying
 * the adapter's error text, a Success holding the parsed QuickVin, or an Error with no message.
 */
package com.alteren.rotouch.ui.quickvin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.QuickVin
import com.alteren.rotouch.data.model.Result

class QuickVinViewModel : ViewModel(), DataAdapterCompleted {

    /**
     * Created lazily on first access, so the fragment and getData share one LiveData instance.
     */
    val result: MutableLiveData<Result<QuickVin>> by lazy { MutableLiveData() }

    fun getData(context: Context, requestData: String?) {
        // Set before the request starts, so any value the callback posts later replaces it.
        result.value = Result.Loading
        DataAdapter(context, this).execute("QuickVINPlus", "POST", requestData, "")
    }

    override fun onDataAdapterComplete(result: String?, error: String?, tag: String?) {
        if (error != null) {
            // A non-null error wins even when result text also arrived, and its text becomes the
            // Error message.
            this.result.value = Result.Error(error)
        } else {
            try {
                // A non-empty tag or a null result posts nothing, so the value stays at
                // Loading.
                if (tag.isNullOrEmpty() && result != null) {
                    // Unparseable JSON posts Error
                    val quickVin = try {
                        // A JSON null literal yields null here and, like a parse failure, posts
                        // Error.
                        Gson().fromJson(result, object : TypeToken<QuickVin>() {}.type) as QuickVin?
                    } catch (e: Exception) {
                        null
                    }
                    if (quickVin != null) {
                        this.result.value = Result.Success(quickVin)
                    } else {
                        this.result.value = Result.Error()
                    }
                }
            } catch (e: Exception) {
                this.result.value = Result.Error()
            }
        }
    }
}
