/*
 * Gson model of a titled value pair with group and order, all nullable Strings.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class Attribute(
    @SerializedName("Group") val group: String?,
    @SerializedName("Order") val order: String?,
    val Title: String?,
    val Value: String?,
    val Value2: String?
)
