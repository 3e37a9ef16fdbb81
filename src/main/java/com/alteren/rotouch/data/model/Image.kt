/*
 * Describes an image by name, URL, description, type, saved date and ImageID, filled from JSON by
 * Gson and Parcelable for Android. Unlike the data-class models, it is a plain class, so no
 * equals, hashCode or copy is generated.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class Image(
    @SerializedName("Name") var name: String?,
    var URL: String?,
    @SerializedName("Description") var description: String?,
    @SerializedName("Type") var type: String?,
    @SerializedName("SavedDate") var savedDate: String?,
    var ImageID: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six strings go out in constructor order, and createFromParcel reads them back
     * positionally, so adding a field means updating both places in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(URL)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(savedDate)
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

        /**
         * Returns an all-null array of the requested size, for the framework to fill when it
         * unparcels arrays.
         */
        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
