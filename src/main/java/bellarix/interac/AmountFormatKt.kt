/*
 * Formats a string of cents digits with the default locale's decimal separator: "12345" gives
 * "123.45", and "5" gives "0.05".
 */
package bellarix.interac

import java.text.DecimalFormat

fun toDisplayAmount(amount: String): String {

    if (amount.length == 0) {
        // Empty input returns "0.0" with a dot, whatever the locale.
        return 0f.toString()
    }

    val decimalSymbol = DecimalFormat().decimalFormatSymbols.decimalSeparator.toString()

    val integer = if (amount.length > 2) amount.subSequence(0, amount.length - 2).toString() else "0"
     var amount = amount
    if (amount.length >= 2) {
        amount = amount.subSequence(amount.length - 2, amount.length).toString()
    }
    if (amount.length < 2) amount = amount.padStart(2, '0')
    return "$integer$decimalSymbol$amount"


}
