/*
 * Technician ID and name pair that can be flattened into a Parcel; TechnicianComment also writes
 * and reads it inline through these methods.
 */
package com.alteren.rotouch.data.model

import android.os.Parcel
import android.os.Parcelable

class Technician(
    var TechID: String?,
    var Name: String?
):Parcelable{

    /**
     * TechID goes first, then Name, and createFromParcel reads them in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(TechID)
        parcel.writeString(Name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Technician> {
            override fun createFromParcel(parcel: Parcel): Technician {
                return Technician(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Technician?> {
                return arrayOfNulls(size)
            }
        }
    }
}
