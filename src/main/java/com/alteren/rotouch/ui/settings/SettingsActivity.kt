/*
 * Shows the settings screen in Compose inside AppTheme. It passes the screen the app-private
 * "ROTouch" shared preferences and a back action that goes through the back-pressed dispatcher.
 */
package com.alteren.rotouch.ui.settings

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class SettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // This lookup sits inside the composable block, so it runs again whenever this
                // scope recomposes.
                val preferences = getSharedPreferences("ROTouch", Context.MODE_PRIVATE)
                SettingsScreen(
                    preferences = preferences,
                    onBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }
}
