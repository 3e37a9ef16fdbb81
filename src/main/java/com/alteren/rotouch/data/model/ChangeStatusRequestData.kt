/*
 * Carries three nullable strings (Status, RONumber and Type) and implements Parcelable by hand so
 * the object can be written into and rebuilt from an Android Parcel.
 */
package com.alteren.rotouch.data.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeStatusRequestData(var Status: String?, var RONumber: String?, var Type:String?) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back positionally,
     * so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Status)
        parcel.writeString(RONumber)
        parcel.writeString(Type)
    }

    /**
     * Returning zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeStatusRequestData> {
        override fun createFromParcel(parcel: Parcel): ChangeStatusRequestData {
            return ChangeStatusRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangeStatusRequestData?> {
            return arrayOfNulls(size)
        }
    }

}
