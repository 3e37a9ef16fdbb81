/*
 * Posts a JSON request to the CarFaxHistory endpoint through DataAdapter and publishes the parsed
 * CarFaxHistory as a Result in one LiveData. getData sets Loading, and the onDataAdapterComplete
 * callback replaces it with Success or Error.
 */
package com.alteren.rotouch.ui.carfax

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alteren.rotouch.DataAdapter
import com.alteren.rotouch.DataAdapterCompleted
import com.alteren.rotouch.data.model.CarFaxHistory
import com.alteren.rotouch.data.model.Result

class CarFaxViewModel : ViewModel(), DataAdapterCompleted {
    val result: MutableLiveData<Result<CarFaxHistory>> by lazy {
        MutableLiveData<Result<CarFaxHistory>>()
    }

    fun getData(context: Context,carFaxHistoryDataJson: String?) {
        result.value = Result.Loading
        // The empty callInfo is what lets the callback take its parse branch; any non-empty
        // callInfo would post nothing.
        DataAdapter(context,this).execute("CarFaxHistory","POST",carFaxHistoryDataJson,"")
    }

    override fun onDataAdapterComplete(
        result: String?,
        error: String?,
        callInfo: String?
    ) {
        // Every error goes to result, whatever callInfo says.
        if (error != null) {
            this.result.value = Result.Error(error)
        } else {
            try {
                if (callInfo == null || callInfo!!.isEmpty()) {
                    var car: CarFaxHistory? = null
                    if (result != null) {
                        try {
                            val typeToken =
                                object :
                                    TypeToken<CarFaxHistory?>() {}.type
                            // On a parse exception car stays null, so only the Error is posted and
                            // no Success follows it.
                            car = Gson().fromJson<CarFaxHistory>(result, typeToken)
                        } catch (ex: Exception) {
                            this.result.value = Result.Error()
                        }
                    }
                    // A null body posts nothing, so observers stay on Loading.
                    if (car != null) this.result.value = Result.Success(car)
                }
            } catch (ex: Exception) {
                this.result.value = Result.Error()
            }
        }
    }
}
