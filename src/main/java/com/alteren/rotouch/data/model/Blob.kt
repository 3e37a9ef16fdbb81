/*
 * Gson model pairing a blob name and SasUrl with an Int Location.
 */
package com.alteren.rotouch.data.model

import com.google.gson.annotations.SerializedName
data class Blob(
	@SerializedName("BlobName") val blobName: String?,
	@SerializedName("SasUrl") val sasUrl: String?,
	val Location: Int?,
)
