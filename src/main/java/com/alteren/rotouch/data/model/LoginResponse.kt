package com.alteren.rotouch.data.model

/**
 * The server's answer to Login: status "200" with the user's session values that LoginActivity
 * stores in the "ROTouch" preferences, or another status with the reason in message.
 */
data class LoginResponse(
    val status: String?,
    val message: String?,
    val Token: String?,
    val UserName: String?,
    val TechID: String?,
    val EmployeeID: String?,
    val TechView: String?,
    val LimitTech: String?,
    val AllowWIP: String?,
    val AllowEIP: String?,
    val AllowRO: String?,
    val AllowEST: String?,
    val AllowTimeClock: String?,
    val AllowPulse: String?,
    val hideCustomerInfo: String?,
    val DefaultState: String?,
    val LocationID: String?,
)
