/*
 * Gson model of approval data in which every field is a nullable String, including flag-like ones
 * such as RequireTextSignature and AllowTexting.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class ApprovalInfo(
    @SerializedName("RequireTextSignature") val requireTextSignature: String?,
    @SerializedName("TextStatement") val textStatement: String?,
    @SerializedName("EstimateStatement") val estimateStatement: String?,
    @SerializedName("AllowTexting") val allowTexting: String?,
    @SerializedName("MobilePhone") val mobilePhone: String?,
    val HasEstAuth: String?,
    @SerializedName("EstAmount") val estAmount: String?,
    @SerializedName("AuthBy") val authBy: String?,
    val Phone: String?,
    @SerializedName("AuthDate") val authDate: String?,
    @SerializedName("By") val by: String?,
    @SerializedName("Reason") val reason: String?,
    @SerializedName("Contact") val contact: String?,
    val Difference: String?,
    val ePaySig: String?,
    @SerializedName("Total") val total: String?,
    @SerializedName("TextSignature") val textSignature: String?,
    @SerializedName("Changed") val changed: String?
)
