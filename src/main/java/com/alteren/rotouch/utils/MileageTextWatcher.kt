/*
 * Reformats the number in an EditText with locale grouping separators after each edit and moves
 * the cursor to the end. The isEditing flag stops the watcher's own setText call from reformatting
 * the text a second time.
 */
package com.alteren.rotouch.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.alteren.rotouch.utils.extensions.withoutGrouping
import java.util.Locale

class MileageTextWatcher(private val editText: EditText) : TextWatcher {
    private var isEditing: Boolean = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Text longer than seven characters, counting separators, is left as typed.
        if (isEditing || s.isNullOrEmpty() || s.length > 7) return
        isEditing = true

        val numberStr = s.toString().withoutGrouping() // Remove existing commas and locale separators
        try {
            // For example, 1234567 becomes 1,234,567 in an English locale; text that does not
            // parse as a number throws and stays unchanged.
            val formatted = numberStr.toLong().let {
                String.format(Locale.getDefault(), "%,d", it) // Format with commas
            }
            editText.setText(formatted)
            editText.setSelection(formatted.length) // Move cursor to end
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        isEditing = false
    }
}
