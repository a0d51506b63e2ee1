/*
 * Builds an upper-case label for a date range in Canadian English or Canadian French, where only
 * the end date carries the year and sits on its own line.
 */
package com.tortano.android.bellatec.utils

import com.tortano.android.bellatec.Language
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun formatDateAndLanguage(language: Language, startDate: LocalDate, endDate: LocalDate): String {

    var locale = Locale.CANADA

    // English leaves the leading word empty and trim drops the space it leaves, while French wraps
    // the range as "DU … AU".
    var to = ""
    var from = "TO"

    if (language == Language.FRENCH) {
        locale = Locale.CANADA_FRENCH
        from = "AU"
        to = "DU"
    }


    val currDate = startDate.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", locale))
    val formatted = endDate.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", locale))


    // Upper-casing with the root locale keeps the result the same on any device.
    val dateText = "$to $currDate $from \n$formatted".uppercase(Locale.ROOT)

    return dateText.trim()
}
