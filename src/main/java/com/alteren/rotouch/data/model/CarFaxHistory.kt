package com.alteren.rotouch.data.model

/**
 * Both fields are nullable, so callers must check each before use.
 */
data class CarFaxHistory(
    val URL: String?,
    val Message: String?
)
