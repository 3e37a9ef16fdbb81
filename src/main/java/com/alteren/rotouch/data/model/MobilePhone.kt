package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName

/**
 * The customer's mobile phone and texting consent, as SaveMobilePhone takes it.
 */
data class MobilePhone(
    var RONO: String? = null,
    var ROType: String? = null,
    @SerializedName("CustNo") var custNo: String? = null,
    @SerializedName("Phone") var phone: String? = null,
    @SerializedName("Carrier") var carrier: String? = null,
    @SerializedName("AllowTexting") var allowTexting: Boolean? = null,
    @SerializedName("Message") var message: String? = null
)
