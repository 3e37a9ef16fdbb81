/*
 * Holds a labour description, comments and an optional technician list, flattening all three into
 * a Parcel. Each technician is written by its own writeToParcel and read back through
 * Technician.CREATOR, so both classes' field orders must stay in step.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class TechnicianComment(
    @SerializedName("LaborDesc") var laborDesc: String?,
    @SerializedName("Comments") var comments: String?,
    var Techs: ArrayList<Technician>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(laborDesc)
        parcel.writeString(comments)
        // Presence flag, then size, then each technician written inline
        val list = Techs
        // A 0 marker keeps a null list apart from an empty one; an empty list writes 1 then 0 and
        // comes back as an empty list, not null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (technician in list) {
                technician.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TechnicianComment> {
            override fun createFromParcel(parcel: Parcel): TechnicianComment {
                val laborDesc = parcel.readString()
                val comments = parcel.readString()
                val techs: ArrayList<Technician>?
                if (parcel.readInt() == 0) {
                    techs = null
                } else {
                    val size = parcel.readInt()
                    techs = ArrayList(size)
                    for (i in 0 until size) {
                        techs.add(Technician.CREATOR.createFromParcel(parcel))
                    }
                }
                return TechnicianComment(laborDesc, comments, techs)
            }

            override fun newArray(size: Int): Array<TechnicianComment?> {
                return arrayOfNulls(size)
            }
        }
    }

}
