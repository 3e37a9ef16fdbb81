package com.alteren.rotouch.data.model

/**
 * Both fields are nullable; check Attributes for null before iterating.
 */
data class Decode(
    val Attributes: List<Attribute>?,
    val Trim: String?
)
