/*
 * Groups four nullable string values: VIN, License, State and ID.
 */
package com.alteren.rotouch.data.model

data class CarFaxHistoryQuickVinRequestData(
    val VIN: String?,
    val License: String?,
    val State: String?,
    val ID: String?
)
