/*
 * Asks the server for media URLs for a list of blobs and exposes the reply as a Result stream.
 * getData sets Loading and POSTs a GetMediaURLs body built from the blobs, with this view model as
 * the callback. onDataAdapterComplete then parses the reply as a Blob array with Gson.
 */
package com.alteren.rotouch.ui.media

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.Blob
import com.alteren.rotouch.data.model.GetMediaURLs
import com.alteren.rotouch.data.model.Result

class MediaSharedViewModel : ViewModel(), DataAdapterCompleted {

    val result: MutableLiveData<Result<Array<Blob>?>> by lazy {
        MutableLiveData<Result<Array<Blob>?>>()
    }

    /**
     * imageURL is the path prefix, so the request goes to "<imageURL>/BlobStorage/MediaUrls". The
     * empty fourth argument leads the reply into the parse branch.
     */
    fun getData(context: Context, imageURL: String?, blobs: List<Blob>) {
        result.value = Result.Loading
        DataAdapter(context, this).execute(
            *arrayOf(
                "$imageURL/BlobStorage/MediaUrls",
                "POST",
                Gson().toJson(GetMediaURLs(24, blobs)),
                ""
            )
        )
    }

    override fun onDataAdapterComplete(json: String?, error: String?, type: String?) {
        // A reported error is posted as is, and the body is ignored.
        if (error !== null) {
            result.value = Result.Error(error)
            return
        }
        try {
            // A non-empty type skips parsing and posts nothing, so result stays at Loading.
            if (type.isNullOrEmpty()) {
                // Malformed JSON posts Error; a null body gives null. Only a parsed array is
                // posted as Success, so result otherwise stays at Loading.
                val model: Array<Blob>? = if (json != null) {
                    try {
                        Gson().fromJson<Array<Blob>?>(json, object :
                            TypeToken<Array<Blob>?>() {}.type)
                    } catch (e: java.lang.Exception) {
                        result.value = Result.Error()
                        null
                    }
                } else {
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
