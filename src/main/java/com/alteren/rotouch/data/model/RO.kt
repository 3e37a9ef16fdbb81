/*
 * Holds one repair-order record, with customer, vehicle, labor, parts, image and checklist data,
 * and moves it between Android components as a Parcelable. Gson fills the properties from JSON,
 * using the SerializedName keys where they are given. writeToParcel and CREATOR.createFromParcel
 * must walk the same fields in the same order. Each is a flat sequence of strings around four
 * lists, and each list is coded as a presence flag, then a size, then its items. The nested Labor,
 * Part, Image and CheckList items are written by their own writeToParcel and read back by their
 * own CREATOR, so those classes must keep their own write and read in step as well.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable with a null default, so RO() with no arguments is valid and any field
 * may be missing. Properties without SerializedName, such as RONumber, CSZ and PartsList, are
 * matched to JSON keys by their property names as written.
 */
data class RO(
    var RONumber: String?= null,
    @SerializedName("ROStatus") var roStatus: String?= null,
    @SerializedName("VehicleID") var vehicleID: String?= null,
    @SerializedName("CustomerID") var customerID: String?= null,
    @SerializedName("Name") var name: String?= null,
    @SerializedName("Address") var address: String?= null,
    var CSZ: String?= null,
    @SerializedName("Phone") var phone: String?= null,
    @SerializedName("Email") var email: String?= null,
    @SerializedName("Year") var year: String?= null,
    @SerializedName("Make") var make: String?= null,
    var MakeCode: String?= null,
    @SerializedName("Model") var model: String?= null,
    var ModelCode: String?= null,
    @SerializedName("Engine") var engine: String?= null,
    var EngineCode: String?= null,
    @SerializedName("VIN") var vin: String?= null,
    @SerializedName("License") var license: String?= null,
    @SerializedName("LicenseState") var licenseState: String?= null,
    @SerializedName("Mileage") var mileage: String?= null,
    var Requests: String?= null,
    @SerializedName("LaborList") var laborList: ArrayList<Labor>?= null,
    var PartsList: ArrayList<Part>?= null,
    var ImageList: ArrayList<Image>?= null,
    @SerializedName("CheckLists") var checkLists: ArrayList<CheckList>?= null,
    @SerializedName("IncompleteCL") var incompleteCL: String?= null,
    var Notes:String?= null,
    @SerializedName("Zip") var zip: String?= null,
    @SerializedName("City") var city: String?= null,
    @SerializedName("State") var state: String?= null,
    @SerializedName("VehicleImage") var vehicleImage: String?= null):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RO> =object : Parcelable.Creator<RO> {
            // Reads fields strictly in the order writeToParcel wrote them. Parcel has no field
            // names, so adding, removing or reordering a field on one side without the other
            // shifts every later value into the wrong property.
            override fun createFromParcel(parcel: Parcel): RO {
                val RONumber = parcel.readString()?: null
                val ROStatus = parcel.readString()?: null
                val VehicleID = parcel.readString()?: null
                val CustomerID = parcel.readString()?: null
                val Name = parcel.readString()?: null
                val Address = parcel.readString()?: null
                val CSZ = parcel.readString()?: null
                val Phone = parcel.readString()?: null
                val Email = parcel.readString()?: null
                val Year = parcel.readString()?: null
                val Make = parcel.readString()?: null
                val MakeCode = parcel.readString()?: null
                val Model = parcel.readString()?: null
                val ModelCode = parcel.readString()?: null
                val Engine = parcel.readString()?: null
                val EngineCode = parcel.readString()?: null
                val VIN = parcel.readString()?: null
                val License = parcel.readString()?: null
                val LicenseState = parcel.readString()?: null
                val Mileage = parcel.readString()?: null
                val Requests = parcel.readString()?: null
                // The first readInt is the presence flag. Only when it is nonzero is the second
                // readInt taken as the element count. For example, a two-item labor list was
                // written as 1, 2, then two Labor records, so the flag 1 passes, size becomes 2,
                // and repeat reads two Labor entries. A flag of 0 yields null and consumes nothing
                // further.
                val LaborList = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Labor>(size).apply {
                        repeat(size) {
                            add(Labor.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val PartsList = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Part>(size).apply {
                        repeat(size) {
                            add(Part.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val ImageList = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Image>(size).apply {
                        repeat(size) {
                            add(Image.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val CheckLists = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<CheckList>(size).apply {
                        repeat(size) {
                            add(CheckList.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val IncompleteCL = parcel.readString()?: null
                val Notes = parcel.readString()?: null
                val Zip = parcel.readString()?: null
                val City = parcel.readString()?: null
                val State = parcel.readString()?: null
                val VehicleImage = parcel.readString()?: null

                // Arguments are positional and follow the constructor's declaration order, which
                // matches the read order above. Swapping two neighbouring strings here would
                // compile but put each value into the other property.
                return RO(RONumber, ROStatus, VehicleID, CustomerID, Name, Address, CSZ, Phone, Email, Year, Make, MakeCode, Model, ModelCode, Engine, EngineCode, VIN, License, LicenseState, Mileage, Requests , LaborList, PartsList, ImageList, CheckLists, IncompleteCL, Notes, Zip, City, State, VehicleImage)
            }

            // Supplies typed arrays for Parcel's array helpers. Every slot starts null.
            override fun newArray(typeFixture: Int): Array<RO?> = arrayOfNulls(typeFixture)
        }
    }

    // The write order here defines the format that createFromParcel reads. The flags value is
    // passed unchanged to each nested element's writeToParcel.
    override fun writeToParcel(parcel: Parcel, typeFixture: Int) {
        parcel.writeString(RONumber)
        parcel.writeString(roStatus)
        parcel.writeString(vehicleID)
        parcel.writeString(customerID)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(CSZ)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(year)
        parcel.writeString(make)
        parcel.writeString(MakeCode)
        parcel.writeString(model)
        parcel.writeString(ModelCode)
        parcel.writeString(engine)
        parcel.writeString(EngineCode)
        parcel.writeString(vin)
        parcel.writeString(license)
        parcel.writeString(licenseState)
        parcel.writeString(mileage)
        parcel.writeString(Requests)
        // Each list is preceded by a presence flag (0 = null), then its size and items
        if (laborList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This runs only in the non-null branch, so the cast holds. The size must come before
            // the items so the reader knows how many element records follow.
            parcel.writeInt((laborList as ArrayList<Labor>).size)
            laborList?.forEach {
                it.writeToParcel(parcel, typeFixture)
            }
        }
        if (PartsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((PartsList as ArrayList<Part>).size)
            PartsList?.forEach {
                it.writeToParcel(parcel, typeFixture)
            }
        }
        if (ImageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((ImageList as ArrayList<Image>).size)
            ImageList?.forEach {
                it.writeToParcel(parcel, typeFixture)
            }
        }
        if (checkLists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((checkLists as ArrayList<CheckList>).size)
            checkLists?.forEach {
                it.writeToParcel(parcel, typeFixture)
            }
        }
        // These strings come after all four lists, so the reader reaches them only after it has
        // used up every list's flag, size and items.
        parcel.writeString(incompleteCL)
        parcel.writeString(Notes)
        parcel.writeString(zip)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(vehicleImage)
    }

    // Returns 0, meaning no special contents such as file descriptors are flagged for this object.
    override fun describeContents(): Int = 0
}
