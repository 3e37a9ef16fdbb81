package com.alteren.rotouch.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A plain class, not a data class, so equality is by reference and there is no copy().
 */
class Image(
    var Name: String?,
    var URL: String?,
    var Description: String?,
    var Type: String?,
    var SavedDate: String?,
    var ImageID: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the six reads in createFromParcel; null values survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Name)
        parcel.writeString(URL)
        parcel.writeString(Description)
        parcel.writeString(Type)
        parcel.writeString(SavedDate)
        parcel.writeString(ImageID)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
