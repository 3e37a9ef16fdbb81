/*
 * Response holding a list of Decode entries plus plate, state code, message and a status flag.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class QuickVin(
        @SerializedName("Decode") val decode: List<Decode>?,
        val LicensePlate: String?,
        @SerializedName("Message") val message: String?,
        val StateCode: String?,
        val Status: Boolean?
)
