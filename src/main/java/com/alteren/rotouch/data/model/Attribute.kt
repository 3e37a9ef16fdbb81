package com.alteren.rotouch.data.model

/**
 * Order is a string, so text sorting puts "10" before "9".
 */
data class Attribute(
    val Group: String?,
    val Order: String?,
    val Title: String?,
    val Value: String?,
    val Value2: String?
)
