/*
 * Masks a string with one asterisk per character, so "abc" gives "***"; null or empty input gives
 * "".
 */
package com.alteren.rotouch.utils

object StringUtils {
        @JvmStatic
        fun hide(input: String?): String {
        if (input.isNullOrEmpty()) {
            return ""
        }

        val length = input.length
        val sb = StringBuilder()
        for (i in 0 until length) {
            sb.append("*")
        }
        return sb.toString()
    }
}
