/*
 * Request body carrying RONO and ROType with optional customer, vehicle and RO notes under
 * capitalised JSON keys.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class NoteRequestData(
    val RONO: String?,
    val ROType: String?,
    @SerializedName("CustomerNote") val customerNote: String?,
    @SerializedName("VehicleNote") val vehicleNote: String?,
    @SerializedName("RONote") val rONote: String?
)
