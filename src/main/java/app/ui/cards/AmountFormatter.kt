/*
 * Turns a string of typed digits into an amount: the last two digits become the minor part and the
 * rest the major part, joined by the default locale's decimal separator.
 */
package app.ui.cards

import java.text.DecimalFormat

/** Turns typed digits into an amount with two decimals. */
object AmountFormatter {
    @JvmStatic
    fun formatAmount(amount: String): String {
        if (amount.isEmpty()) {
            return 0F.toString()
        }
        val decimalSeparator = DecimalFormat()
            .decimalFormatSymbols.decimalSeparator

        // With a dot separator, "5" splits into "0" and "05", giving "0.05", and "12345" gives
        // "123.45".
        val majorString = if (amount.length > 2)
            amount.subSequence(0, amount.length - 2) else "0"
        val minorString = if (amount.length >= 2)
            amount.subSequence(amount.length - 2, amount.length).toString() else amount
        val minorPadded = if (minorString.length < 2) {
            minorString.padStart(2, '0')
        } else {
            minorString
        }

        return majorString.toString() + decimalSeparator + minorPadded
    }
}
