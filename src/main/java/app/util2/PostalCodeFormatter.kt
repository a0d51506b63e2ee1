/*
 * Normalizes a postal code by removing all whitespace. A six-character result becomes "A1A 1A1"
 * form, so "k1a0b1" gives "K1A 0B1". Other lengths are only uppercased.
 */
package app.util2

import java.util.Locale

object PostalCodeFormatter {
    fun formatPostalCode(postalCode: String): String {
        val formatted = StringBuilder(postalCode.replace("\\s".toRegex(), ""))
        if (formatted.length == 6) {
            formatted.insert(3, " ")
        }
        return formatted.toString().uppercase(Locale.getDefault())
    }
}
