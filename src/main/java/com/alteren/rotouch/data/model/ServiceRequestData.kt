/*
 * Request body holding an RO number, a type and free text, all nullable.
 */
package com.alteren.rotouch.data.model

data class ServiceRequestData(
    val RONumber: String?,
    val Type: String?,
    val Text: String?
)
