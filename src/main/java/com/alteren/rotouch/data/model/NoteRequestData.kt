package com.alteren.rotouch.data.model

/**
 * Every field is nullable, so any note may be left unset.
 */
data class NoteRequestData(
    val RONO: String?,
    val ROType: String?,
    val CustomerNote: String?,
    val VehicleNote: String?,
    val RONote: String?
)
