/*
 * Loads and saves notes through DataAdapter and reports each request's progress on its own
 * LiveData. saveData and getData first post Loading, then start a DataAdapter with this object as
 * the callback. onDataAdapterComplete picks the target from the dataFor tag: a null or empty tag
 * means a save reply, and "Notes" means a fetch reply. Reply bodies are parsed with Gson into a
 * String or a NoteRequestData. Values are posted with setValue, so the requests and the callback
 * must run on the main thread.
 */
package com.alteren.rotouch.ui.notes

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.NoteRequestData
import com.alteren.rotouch.data.model.Result

class NotesViewModel : ViewModel(), DataAdapterCompleted {

    /**
     * The empty fourth argument is the tag that sends the reply to saveDataResult in
     * onDataAdapterComplete.
     */
    fun saveData(context: Context, notesDataJson: String?) {
        saveDataResult.value = Result.Loading
        val dataAdapter = DataAdapter(context, this)
        dataAdapter.execute("SaveNotes", "POST", notesDataJson, "")
    }

    /**
     * Goes from Loading to Success with the parsed server string, or to Error.
     */
    val saveDataResult: MutableLiveData<Result<String>> by lazy {
        MutableLiveData<Result<String>>()
    }

    val result: MutableLiveData<Result<NoteRequestData>> by lazy {
        MutableLiveData()
    }

    /**
     * Null arguments become the text "null" in the path, so roNumber "123" with a null roType
     * requests "GetNotes/123/null".
     */
    fun getData(context: Context, roNumber: String?, roType: String?) {
        result.value = Result.Loading
        val dataAdapter = DataAdapter(context, this)
        val params = "GetNotes/$roNumber/$roType"
        dataAdapter.execute(params, "GET", "", "Notes")
    }

    /**
     * An error takes priority over data. A null or empty tag sends it to saveDataResult, and any
     * other tag, even an unknown one, sends it to result.
     */
    override fun onDataAdapterComplete(data: String?, error: String?, dataFor: String?) {
        if (error != null) {
            if (dataFor.isNullOrEmpty()) {
                saveDataResult.value = Result.Error(error)
            } else {
                result.value = Result.Error(error)
            }
        } else {
            try {
                // A tag that is neither empty nor "Notes" matches no branch, so nothing is posted.
                when {
                    // If the body is null or parses to null, nothing is posted
                    // and saveDataResult stays at Loading.
                    dataFor.isNullOrEmpty() -> {
                        var saveResult: String? = null
                        if (data != null) {
                            // The body is read as a JSON string, so the reply "\"Saved\"" yields
                            // Saved. A parse failure posts Error with no message, and the null
                            // that follows stops a Success from being posted.
                            saveResult = try {
                                val gson = Gson()
                                val businessObjectType =
                                    object : TypeToken<String>() {}.type
                                gson.fromJson(data, businessObjectType)
                            } catch (e: Exception) {
                                saveDataResult.value = Result.Error()
                                null
                            }
                        }
                        if (saveResult != null) {
                            saveDataResult.value = Result.Success(saveResult)
                        }
                    }
                    // If the body is null or parses to null, result keeps its Loading value.
                    dataFor == "Notes" -> {
                        var notes: NoteRequestData? = null
                        if (data != null) {
                            // A parse failure posts a message-less Error to result and leaves
                            // notes null.
                            notes = try {
                                val gson = Gson()
                                val businessObjectType =
                                    object : TypeToken<NoteRequestData?>() {}.type
                                gson.fromJson(data, businessObjectType)
                            } catch (e: Exception) {
                                result.value = Result.Error()
                                null
                            }
                        }
                        if (notes != null) {
                            result.value = Result.Success(notes)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any other exception is reported on saveDataResult, even when the reply was for
                // notes.
                saveDataResult.value = Result.Error()
            }
        }
    }
}
