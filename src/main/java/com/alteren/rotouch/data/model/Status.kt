/*
 * Status-and-name pair that Gson maps from capitalised JSON keys and that can be written to and
 * rebuilt from a Parcel.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Status(
    @SerializedName("Status") var status: String?,
    @SerializedName("Name") var name: String?
):Parcelable{

    /**
     * Status is written before name, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // Arguments are read by position, so this order must match writeToParcel.
                return Status(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }
}
