package com.alteren.rotouch.data.model

/**
 * Location is an Int, unlike the strings; all three may be null.
 */
data class Blob(
	val BlobName: String?,
	val SasUrl: String?,
	val Location: Int?,
)
