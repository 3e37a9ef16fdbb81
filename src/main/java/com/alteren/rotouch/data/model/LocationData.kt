/*
 * Holds one saved data location and carries it between components as a Parcelable made of five
 * strings followed by two nullable flags.
 */
package com.alteren.rotouch.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One saved data location: a local server path, or central services (cloud path, CIM, image path).
 */
data class LocationData(
    var locationName: String,
    var localPath: String?,
    var cloudPath: String?,
    var cim: String?,
    var imagePath: String?,
    var localData: Boolean?,
    var advanced: Boolean? = null
) : Parcelable {

    /**
     * Write order must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeString(localPath)
        parcel.writeString(cloudPath)
        parcel.writeString(cim)
        parcel.writeString(imagePath)
        // writeValue is used for the Booleans because it records a type tag, so a null flag
        // survives the round trip where a plain boolean could not hold it.
        parcel.writeValue(localData)
        parcel.writeValue(advanced)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            // locationName is non-null, so a null read falls back to an empty string rather than
            // failing.
            return LocationData(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )
        }

        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }
}
