/*
 * Turns start and end timestamp strings into a WorkingHours value by parsing both with the
 * caller's SimpleDateFormat, forced to UTC. A missing, empty or unparseable timestamp reads as 0.
 * create then swaps a 0 end for 24 hours in milliseconds (86,400,000) but keeps a 0 start.
 */
package app.offers.dates

import app.hours.WorkingHours
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import logging.AppLogger

/**
 * A utility class for creating WorkingHours objects from timestamps
 */
object DateRangeFactory {

    /**
     * Create a WorkingHours object with the given parameters
     */
    fun create(startTime: String, endTime: String?, format: SimpleDateFormat, formattedOpenHours: String, formattedCloseHours: String): WorkingHours {
        // timestamps are parsed as UTC
        format.timeZone = TimeZone.getTimeZone("UTC")

        // The format passed in stays set to UTC after this call.
        val startDate = parseTimestamp(startTime, format)

        var endDate = parseTimestamp(endTime, format)
        if (endDate == 0L) endDate = TimeUnit.HOURS.toMillis(24)

        return WorkingHours(startDate, endDate, formattedOpenHours, formattedCloseHours)
    }

    fun parseTimestamp(timestamp: String?, format: SimpleDateFormat): Long {
        // Null and empty both return 0 without logging; only a parse failure logs a warning.
        if (timestamp?.isEmpty() != false) return 0
        return try {
            format.parse(timestamp).time
        } catch (e: ParseException) {
            AppLogger.w(e, "Unexpected date format: %s.", timestamp)
            0
        }
    }
}
