/*
 * Limits each edit of a text field to digits, dots and colons.
 */
package com.alteren.rotouch.utils

import android.text.InputFilter
import android.text.Spanned

class IPAddressInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val ogText = StringBuilder(dest.toString()).replace(dstart, dend, source?.subSequence(start, end).toString())

        // One disallowed character rejects the whole insert by returning an empty string; null
        // keeps the source unchanged, and deletions pass because start equals end.
        for (char in start until end) {
            val ch = source?.get(char)
            if (ch != '0' && ch != '1' && ch != '2' && ch != '3' && ch != '4' && ch != '5' && ch != '6' && ch != '7' && ch != '8' && ch != '9' && ch != '.' && ch != ':')
                return ""
        }
        return null
    }
}
