/*
 * Holds one labor or part row as Gson reads it under the SerializedName keys, and carries it
 * between components as a Parcelable whose fourteen string fields are written and read in one
 * fixed order.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * A row of an order's services (RecordType "L" labor, else a part) or of a vehicle's labor history.
 */
class Labor(
    @SerializedName("ID") var id: String?,
    @SerializedName("Description") var description: String?,
    @SerializedName("PartDescription") var partDescription: String?,
    @SerializedName("PartNumber") var partNumber: String?,
    @SerializedName("PartQty") var partQty: String?,
    @SerializedName("PartStatus") var partStatus: String?,
    @SerializedName("RecordType") var recordType: String?,
    @SerializedName("Tech") var tech: String?,
    @SerializedName("Time") var time: String?,
    @SerializedName("TotalTime") var totalTime: String?,
    @SerializedName("Declined") var declined: String?,
    @SerializedName("Mileage") var mileage: String?,
    @SerializedName("RODate") var rODate: String?,
    @SerializedName("RONumber") var rONumber: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The array order is the wire order and must match the constructor arguments read back in
        // createFromParcel, so a new field goes at the same position in both. writeString accepts
        // null, so null fields come back as null.
        for (value in arrayOf(id, description, partDescription, partNumber, partQty, partStatus, recordType,
                tech, time, totalTime, declined, mileage, rODate, rONumber)) parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Labor> {
            override fun createFromParcel(parcel: Parcel): Labor {
                // Fourteen positional reads, one per written field, passed straight to the
                // constructor in declaration order.
                return Labor(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Labor?> {
                // Returns an array of nulls of the requested size for the Parcelable framework to
                // fill.
                return arrayOfNulls(size)
            }
        }
    }
}
