package com.prineren.essms.calendar

import java.text.SimpleDateFormat
import java.util.Locale

object CalendarUtils {
    /** Formats a server date ("2026-09-15" or "2026-09-15T00:00:00") with the given pattern. */
    fun dateFormatter(date: String, pattern: String): String {
        // take(10) keeps only the yyyy-MM-dd part and drops any time. Text that does not parse
        // throws ParseException.
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10))
        return SimpleDateFormat(pattern, Locale.US).format(parsed!!)
    }
}
