package com.alteren.rotouch.data.model

/**
 * EstAmount, Total and Difference are strings; parse them before any arithmetic.
 */
data class ApprovalInfo(
    val RequireTextSignature: String?,
    val TextStatement: String?,
    val EstimateStatement: String?,
    val AllowTexting: String?,
    val MobilePhone: String?,
    val HasEstAuth: String?,
    val EstAmount: String?,
    val AuthBy: String?,
    val Phone: String?,
    val AuthDate: String?,
    val By: String?,
    val Reason: String?,
    val Contact: String?,
    val Difference: String?,
    val ePaySig: String?,
    val Total: String?,
    val TextSignature: String?,
    val Changed: String?
)
