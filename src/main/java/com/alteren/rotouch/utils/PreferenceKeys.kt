/*
 * Holds the string keys for preference entries, so readers and writers use one spelling per
 * setting.
 */
package com.alteren.rotouch.utils

object PreferenceKeys {
    const val IMAGE_QUALITY = "image_quality"
    const val VIDEO_QUALITY = "video_quality"
    const val THUMBNAILS = "thumbnails"
    const val TO_REFRESH = "to_refresh"
    const val USE_CENTRAL_SERVICES = "UseCentralServices"
    const val USERNAME = "username"
}
