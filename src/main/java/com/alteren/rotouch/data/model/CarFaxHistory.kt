/*
 * Gson model of a nullable URL and message; URL matches its JSON key.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class CarFaxHistory(
    val URL: String?,
    @SerializedName("Message") val message: String?
)
