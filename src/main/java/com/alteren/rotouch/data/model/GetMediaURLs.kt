/*
 * Pairs an integer Hours value with a list of Blob entries.
 */
package com.alteren.rotouch.data.model

data class GetMediaURLs(val Hours: Int, val blobs: List<Blob>)
