/*
 * Parses MMddyyyy strings into Dates, giving null for null input or text the format rejects.
 */
package data.offers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mapping.Transformer

class DateParser : Transformer<String?, Date?> {

    companion object {
        /**
         * A single SimpleDateFormat in the companion object, shared by every DateParser instance.
         */
        val dateFormat = SimpleDateFormat("MMddyyyy", Locale.CANADA)
    }

    override fun transform(item: String?): Date? {
        return try {
            item?.let { dateFormat.parse(it) }
        } catch (e: ParseException) {
            null
        }
    }
}
