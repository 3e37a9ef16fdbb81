package com.alteren.rotouch.data.model

/**
 * Every field is nullable; Status is Boolean? so absent differs from false.
 */
data class QuickVin(
        val Decode: List<Decode>?,
        val LicensePlate: String?,
        val Message: String?,
        val StateCode: String?,
        val Status: Boolean?
)
