/*
 * Formats amounts using the device locale's currency layout, but always with the "$" symbol, and
 * gives a placeholder pattern.
 */
package app.util.date

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormat {

    /**
     * A null input gives "-". Otherwise the string must parse as a Double: for example, "12.5"
     * becomes "$12.50" in an English Canadian locale and "12,50 $" in a French one.
     */
    @JvmStatic
    fun formatCurrency(currencyValue: String?): String {
        if (currencyValue != null) {
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            val decimalFormatSymbols = (formatter as DecimalFormat).decimalFormatSymbols
            decimalFormatSymbols.currencySymbol = "$"
            formatter.decimalFormatSymbols = decimalFormatSymbols
            val formattedValue = formatter.format(currencyValue.toDouble())
            if (formattedValue != null) {
                return formattedValue
            }
        }
        return "-"
    }

    fun getCurrencyPattern(): String {
        val languageCode = Locale.getDefault().language
        // French places the symbol after the placeholder dashes, while every other language places
        // it before.
        return if (languageCode.equals(Locale.FRENCH.language, true)) "--$" else "$--"
    }
}
