/*
 * Shares a checklist list through LiveData; each updateData call notifies observers and, as a
 * value setter, must run on the main thread.
 */
package com.alteren.rotouch.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alteren.rotouch.data.model.CheckList

import java.util.ArrayList

class ServicesSharedViewModel : ViewModel() {
    val checklist = MutableLiveData<ArrayList<CheckList>>()

    fun updateData(data: ArrayList<CheckList>) {
        checklist.value = data
    }
}
