/*
 * Holds one part line as eight nullable strings and lets it be flattened into a Parcel and
 * rebuilt, so writeToParcel and CREATOR must agree on field order.
 */
package com.alteren.rotouch.data.model

import android.os.Parcel
import android.os.Parcelable

class Part(
    var Number: String?,
    var Description: String?,
    var Quantity: String?,
    var Mileage: String?,
    var RODate: String?,
    var RONumber: String?,
    var Declined: String?,
    var PartNumber: String?
): Parcelable{

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so any
     * reordering or added field needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Number)
        parcel.writeString(Description)
        parcel.writeString(Quantity)
        parcel.writeString(Mileage)
        parcel.writeString(RODate)
        parcel.writeString(RONumber)
        parcel.writeString(Declined)
        parcel.writeString(PartNumber)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Part> {
            // Each readString fills the next constructor argument in write order, and a null
            // string that was written comes back as null.
            override fun createFromParcel(parcel: Parcel): Part {
                return Part(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Part?> {
                return arrayOfNulls(size)
            }
        }
    }

}
