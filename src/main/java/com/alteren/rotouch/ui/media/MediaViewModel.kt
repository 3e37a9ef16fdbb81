/*
 * Loads an image list for a roNumber and roType through DataAdapter and exposes it as a Result
 * stream. The view model also holds two flags, isCamera and pickFromGallery, which last as long as
 * the view model does and so survive configuration changes.
 */
package com.alteren.rotouch.ui.media

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.Image
import com.alteren.rotouch.data.model.Result

class MediaViewModel : ViewModel(), DataAdapterCompleted {

    val result: MutableLiveData<Result<ArrayList<Image>?>> by lazy {
        MutableLiveData<Result<ArrayList<Image>?>>()
    }

    var isCamera = false
    var pickFromGallery = false

    /**
     * When useCentralServices is true, the "Image/" prefix is used; false or null gives "Images/".
     * For example, roNumber 12, roType W and null give "Images/12/W".
     */
    fun getData(context: Context, roNumber: String?, roType: String?, useCentralServices: Boolean?) {
        result.value = Result.Loading
        DataAdapter(context, this).execute(
            *arrayOf(
                "${if (useCentralServices == true) "Image/" else "Images/"}$roNumber/$roType",
                "GET",
                ""
            )
        )
    }

    override fun onDataAdapterComplete(json: String?, error: String?, type: String?) {
        if (error !== null) {
            result.value = Result.Error(error)
            return
        }
        try {
            // A non-empty type posts nothing, so result stays at Loading.
            if (type.isNullOrEmpty()) {
                // json is not null-checked here. Gson returns null for a null string, so a null
                // body posts nothing and result stays at Loading.
                val model: ArrayList<Image>? = try {
                    Gson().fromJson<ArrayList<Image>>(json, object :
                        TypeToken<ArrayList<Image>>() {}.type)
                } catch (e: java.lang.Exception) {
                    result.value = Result.Error()
                    null
                }
                model?.let {
                    result.value = Result.Success(it)
                }
            }
        } catch (e: Exception) {
            result.value = Result.Error()
        }
    }
}
