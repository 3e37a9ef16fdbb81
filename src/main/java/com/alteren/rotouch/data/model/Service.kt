/*
 * Holds one service entry's due date, operation, description and type, all nullable.
 */
package com.alteren.rotouch.data.model

data class Service(
    val DueDate: String?,
    val Operation: String?,
    val Description: String?,
    val ServiceType: String?
)
