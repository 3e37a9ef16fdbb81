package com.alteren.rotouch.ui.checklist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.Result

class ChecklistViewModel : ViewModel(), DataAdapterCompleted {

    val result: MutableLiveData<Result<String>> by lazy {
        MutableLiveData<Result<String>>()
    }

    fun getChecklist(context: Context, roNumber: String?, roType: String?) {
        this.result.value = Result.Loading
        val data = DataAdapter(context, this)
        // A null roNumber or roType is written into the path as the text "null".
        val url = "GetV2Checklist/$roNumber/$roType"
        val parameters = arrayOf(url, "GET", "", "")
        data.execute(* parameters)
    }

    /**
     * An error takes priority: json and tag are not read when error is non-null.
     */
    override fun onDataAdapterComplete(json: String?, error: String?, tag: String?) {
        if (error != null) {
            this.result.value = Result.Error(error)
        } else {
            try {
                // When tag is non-empty, result is left as it was, so observers keep seeing
                // Loading.
                if (tag.isNullOrEmpty()) {
                    val resultValue = json?.run {
                        try {
                            val type = object : TypeToken<String>() {
                            }.type
                            // The body must be a JSON string literal; a failed parse posts an error
                            // and gives null.
                            val response: String = Gson().fromJson(this, type)
                            response
                        } catch (ex: Exception) {
                            this@ChecklistViewModel.result.value = Result.Error()
                            null
                        }
                    }
                    resultValue?.let {
                        this.result.value = Result.Success(it)
                    }
                }
            } catch (ex: Exception) {
                this.result.value = Result.Error()
            }
        }
    }

}
