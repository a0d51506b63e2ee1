package app.registration.monthpicker

import java.util.Date
import java.util.Locale

/** Parses this text with the given pattern, or null when it is empty or doesn't parse (DateParser). */
fun String?.parseDate(format: String, locale: Locale): Date? = DateParser.parseDate(this, format, locale)
