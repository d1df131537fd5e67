/*
 * Parses event times written as "yyyy/MM/dd HH:mm" in the US locale, and falls back to the current
 * time when parsing fails.
 */
package app.event

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun parseDate(strDate: String): Date {
    var result: Date
    val sdf: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)

    try {
        // Unreadable text never throws to callers.
        result = sdf.parse(strDate) ?: Calendar.getInstance().getTime()
    } catch (e: Exception) {
        result = Calendar.getInstance().getTime()
    }

    return result
}
