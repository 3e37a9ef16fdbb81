/*
 * Carries one vehicle's mileage update, with an optional message.
 */
package com.alteren.rotouch.data.model

data class UpdateMileage(
    val VehicleID: String?,

    val Mileage: String?,
    val Type: String?,
    val message: String? = null
)
