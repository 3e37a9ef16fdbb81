/*
 * Computes elapsed work time. timeDifferenceInHours measures fractional hours from a timestamp to
 * now, calculateTime adds those hours to earlier hours while clocked in, and
 * formatHoursToHoursAndMinutes renders the total.
 */
package com.alteren.rotouch.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
     fun timeDifferenceInHours(from: String): String {
        val dateFormat = SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.getDefault())
        try {
            val startDate = dateFormat.parse(from) ?: return "Invalid date"
            val currentDate = Date()
            val differenceInMillis = currentDate.time - startDate.time
            // Dividing by a double keeps the fraction, so 90 elapsed minutes give 1.5 hours.
            val minutes = differenceInMillis / (1000.0 * 60)
            val hours = minutes / 60
            return "$hours"
        } catch (e: Exception) {
            return "Invalid date"
        }
    }

    // Convert hours to hours and minutes
    fun formatHoursToHoursAndMinutes(hours: String?): String? {
        if (hours.isNullOrEmpty()) return null

        // Unparseable input counts as zero, and minutes are truncated: 1.75 gives 105 minutes,
        // shown as 1h 45m.
        val totalHours = hours.toDoubleOrNull() ?: 0.0
        val totalMinutes = (totalHours * 60).toInt()
        val wholeHours = totalMinutes / 60
        val minutes = totalMinutes % 60

        // Totals under one hour show minutes only, so 0.5 gives 30m.
        return if (wholeHours > 0) "${wholeHours}h ${minutes}m" else "${minutes}m"
    }

    //Compute current clocked in time
    fun calculateTime(from: String?, totalHours: String?, clockedIn: Boolean): String? {
        if (from.isNullOrEmpty() || totalHours.isNullOrEmpty()) {
            return null
        }

        if (!clockedIn) {
            return formatHoursToHoursAndMinutes(totalHours)
        }

        // An "Invalid date" result does not parse, so it adds nothing.
        val timeDifference = timeDifferenceInHours(from).toDoubleOrNull() ?: 0.0
        val totalTime = timeDifference + (totalHours.toDoubleOrNull() ?: 0.0)

        return formatHoursToHoursAndMinutes(totalTime.toString())
    }

}
