package com.alteren.rotouch.data.model

import android.os.Parcel
import android.os.Parcelable

data class Status(
    var Status: String?,
    var Name: String?
):Parcelable{

    /**
     * Writes Status then Name; createFromParcel reads in the same order, so both must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Status)
        parcel.writeString(Name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Static CREATOR field that Android needs to unparcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                return Status(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }
}
