package com.alteren.rotouch.data.model

/**
 * Both lists and IncompleteCL are nullable; check each before use.
 */
data class AddQuickJob(
    val LaborList: ArrayList<Labor>?,
    val CheckLists: ArrayList<CheckList>?,
    val IncompleteCL: String?
)
