/*
 * Gson fills the Labor and Parts JSON arrays into nullable, mutable ArrayLists.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class History(
        @SerializedName("Labor") var labor: ArrayList<Labor>?,
        @SerializedName("Parts") var parts: ArrayList<Part>?
)
