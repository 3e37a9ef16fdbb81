package com.alteren.rotouch.data.model

/**
 * Both lists are mutable and nullable, so null-check Labor and Parts before use.
 */
data class History(
        var Labor: ArrayList<Labor>?,
        var Parts: ArrayList<Part>?
)
