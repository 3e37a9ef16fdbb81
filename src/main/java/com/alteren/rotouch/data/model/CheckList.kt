/*
 * Holds Name, Incomplete and LaborID strings that Gson fills from JSON, and makes them Parcelable.
 * Incomplete has no SerializedName, so Gson matches it by its field name.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class CheckList(
    @SerializedName("Name") var name: String?,
    var Incomplete: String?,
    @SerializedName("LaborID") var laborID: String?
) : Parcelable {

    /**
     * The order name, Incomplete, laborID must match the read order in createFromParcel, or values
     * land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(Incomplete)
        parcel.writeString(laborID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckList> {
        /**
         * Null strings survive the round trip, since writeString and readString both accept null.
         */
        override fun createFromParcel(parcel: Parcel): CheckList {
            return CheckList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckList?> {
            return arrayOfNulls(size)
        }
    }
}
