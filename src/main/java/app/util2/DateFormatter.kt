/*
 * Formats dates for display and parsing. It offers shared pattern constants and three functions:
 * an ISO timestamp of the current moment, a relative "time ago" string built from day counts, and
 * a short date whose pattern depends on locale and month.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.res.Resources
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {

    @Suppress("SimpleDateFormat")
    @SuppressLint("ConstantLocale")
    val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")

    @Suppress("SimpleDateFormat")
    @SuppressLint("ConstantLocale")
    val DATE_TIME_FORMAT_FULL_PRECISION = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /**
     * Attaching the UTC zone lets ISO_INSTANT format temporal values that carry no offset, writing
     * them as UTC instants.
     */
    @SuppressLint("ConstantLocale")
    val DATE_ISO_FORMAT = DateTimeFormatter.ISO_INSTANT.withLocale(Locale.ENGLISH).withZone(ZoneOffset.UTC)

    val DATE_TIME_FORMAT_2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
    val DATE_TIME_FORMAT_3 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
    val DATE_TIME_FORMAT_4 =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * The '+' is printed literally, followed by a four-digit fraction of second.
     */
    val DATE_TIME_FORMAT_5 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss+SSSS")
            .withLocale(Locale.ENGLISH).withZone(ZoneOffset.UTC)

    /**
     * Day counts used by getTimeAgo as fixed-length units, so a year is 365 days and a month 30.
     */
    internal const val YEAR: Int = 365
    internal const val MONTH: Int = 30
    internal const val WEEK: Int = 7

    fun currentIsoTimestamp(): String {
        // XXX writes the device zone's offset with a colon, such as "-05:00", or "Z" when the
        // offset is zero.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(Date())
    }

    fun getTimeAgo(resources: Resources, date: Date): String {
        val zoneId: ZoneId = ZoneId.systemDefault()
        val then: ZonedDateTime = ZonedDateTime.ofInstant(date.toInstant(), zoneId)
        val now: ZonedDateTime = ZonedDateTime.now()
        val daysBetween: Duration = Duration.between(then, now)
        // toDays truncates. A date in the future gives zero or a negative count and falls through
        // to "today".
        val days: Int = daysBetween.toDays().toInt()
        // Thresholds are strict, and integer division picks singular or plural. At 400 days,
        // 400/365 = 1 gives "year ago", and at 800 days it gives 2 years. Exactly 365 days goes to
        // months: 365/30 = 12 months. At 45 days, 45/30 = 1 month, and 14 days gives 14/7 = 2
        // weeks.
        return if (days > YEAR) {
            if (days / YEAR > 1) {
                resources.getString(R.string.order_message_years_ago, days / YEAR)
            } else {
                resources.getString(R.string.order_message_year_ago, days / YEAR)
            }
        } else if (days > MONTH) {
            if (days / MONTH > 1) {
                resources.getString(R.string.order_message_months_ago, days / MONTH)
            } else {
                resources.getString(R.string.order_message_month_ago, days / MONTH)
            }
        } else if (days > WEEK) {
            if (days / WEEK > 1) {
                resources.getString(R.string.order_message_weeks_ago, days / WEEK)
            } else {
                resources.getString(R.string.order_message_week_ago, days / WEEK)
            }
        } else if (days > 0) {
            if (days > 1) {
                resources.getString(R.string.order_message_days_ago, days)
            } else {
                resources.getString(R.string.order_message_day_ago, days)
            }
        } else {
            resources.getString(R.string.order_message_today)
        }
    }



    /**
     * Formats the date in a short, locale-dependent style. In French, July is written in full
     * and then shortened to "juill."; doubled periods are collapsed into one.
     */
    fun formatShortDate(date: Date): String {
        val locale = Locale.getDefault()
        val calendar = Calendar.getInstance().also { it.time = date }
        val month = calendar[Calendar.MONTH]
        // Any language other than French takes the English-style patterns. For those, May gets no
        // trailing period because its name is not shortened.
        val formatter = if (locale.language == Locale.FRENCH.language) {
            if (month == Calendar.JULY) {
                SimpleDateFormat("d MMMM yyyy", locale)
            } else {
                SimpleDateFormat("d MMM yyyy", locale)
            }
        } else {
            if (month == Calendar.MAY) {
                SimpleDateFormat("MMM d, yyyy", locale)
            } else {
                SimpleDateFormat("MMM. d, yyyy", locale)
            }
        }
        return formatter.format(date).replace("juillet", "juill.").replace("..", ".")
    }
}
