/*
 * Keeps three settings as state flows and stores every change in shared preferences. Each update
 * sets the flow first and then writes the same key, so the UI and stored value match. Values are
 * read only once, when the object is built, so later edits to these keys from elsewhere are not
 * seen.
 */
package com.alteren.rotouch.ui.settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SettingsViewModel(
    private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * If a key is missing, the defaults are used: 0 for both qualities and true for thumbnails.
     */
    private val _imageQuality = MutableStateFlow(preferences.getInt("image_quality", 0))
    val imageQuality: StateFlow<Int> = _imageQuality

    private val _videoQuality = MutableStateFlow(preferences.getInt("video_quality", 0))
    val videoQuality: StateFlow<Int> = _videoQuality

    private val _thumbnailsEnabled = MutableStateFlow(preferences.getBoolean("thumbnails", true))
    val thumbnailsEnabled: StateFlow<Boolean> = _thumbnailsEnabled

    fun updateImageQuality(value: Int) {
        _imageQuality.value = value
        // apply() writes to disk in the background, while the flow above has already changed.
        preferences.edit().putInt("image_quality", value).apply()
    }

    fun updateVideoQuality(value: Int) {
        _videoQuality.value = value
        preferences.edit().putInt("video_quality", value).apply()
    }

    fun updateThumbnailsEnabled(enabled: Boolean) {
        _thumbnailsEnabled.value = enabled
        preferences.edit().putBoolean("thumbnails", enabled).apply()
    }
}
