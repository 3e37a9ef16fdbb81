/*
 * Shows a settings screen with one switch and two seek bars, each tied to a value in the private
 * "ROTouch" shared preferences. onCreate first reads the stored values to set each control's
 * starting state, then attaches listeners that write new values back with apply(), so changes are
 * saved without a save button. The action bar's up arrow is sent to the back dispatcher, so it
 * closes the screen the same way Back does.
 */
package com.alteren.rotouch

import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The keys "thumbnails", "image_quality" and "video_quality" in the "ROTouch" file are what
        // this screen writes. Renaming one here leaves old values unread, so the defaults true, 0
        // and 0 apply.
        val sharedPreferences = getSharedPreferences("ROTouch", MODE_PRIVATE)
        // Both qualities are read before the seek bars exist, so each bar opens at its saved
        // position.
        val imageQuality = sharedPreferences.getInt("image_quality",0)
        val videoQuality = sharedPreferences.getInt("video_quality",0)

        val thumbnails_switch = findViewById<SwitchCompat>(R.id.thumbnails_switch)
        // isChecked is set before the listener is attached, so restoring the saved state does not
        // trigger a write.
        thumbnails_switch.isChecked = sharedPreferences.getBoolean("thumbnails",true)
        thumbnails_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            val editor = sharedPreferences.edit()
            editor.putBoolean("thumbnails",isChecked)
            editor.apply()
        }

        val image_seekbar = findViewById<SeekBar>(R.id.image_quality_seekbar)
        image_seekbar.progress = imageQuality
        image_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Only the end of a drag is saved, giving one write per gesture; onProgressChanged
            // does nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val editor = sharedPreferences.edit()
                editor.putInt("image_quality",seekBar.progress)
                editor.apply()
            }
        })

        val video_seekbar = findViewById<SeekBar>(R.id.video_quality_seekbar)
        video_seekbar.progress = videoQuality
        video_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Works like the image bar, but stores under "video_quality".
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val editor = sharedPreferences.edit()
                editor.putInt("video_quality",seekBar.progress)
                editor.apply()
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Going through the dispatcher lets any registered back callbacks run first; super's
        // result is still returned.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
