/*
 * Gson model of a quick-job response holding labor entries, checklists and an IncompleteCL string.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class AddQuickJob(
    @SerializedName("LaborList") val laborList: ArrayList<Labor>?,
    @SerializedName("CheckLists") val checkLists: ArrayList<CheckList>?,
    @SerializedName("IncompleteCL") val incompleteCL: String?
)
