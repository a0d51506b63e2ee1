package ui.formatting

import java.util.Date
import java.util.Locale

/** A `YYYY-MM-DD` date, or null when the text is not one. */
fun String.parseDate(): Date? = BankUiUtils.parseDate(this)

/** The date in the given pattern; empty when there is no date. */
fun Date?.formatDate(format: String, locale: Locale): String = BankUiUtils.formatDate(this, format, locale)
