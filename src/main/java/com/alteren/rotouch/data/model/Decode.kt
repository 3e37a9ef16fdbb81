/*
 * Gson maps the JSON keys Attributes and Trim here, and either may be null.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class Decode(
    @SerializedName("Attributes") val attributes: List<Attribute>?,
    @SerializedName("Trim") val trim: String?
)
