package payment.card

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Only the currency symbol is replaced. Grouping, decimal separator and symbol position still
 * follow the device locale, so 1234.5 gives "$1,234.50" under en-US.
 */
object CurrencyFormatter {

    /**
     * Formats a numeric string into a currency string.
     *
     * Uses the current device locale and sets the currency symbol to "$".
     *
     * If the input is null, returns "-".
     *
     * @param value The raw numeric value as a string.
     * @return A formatted currency string.
     */
    @JvmStatic
    fun formatCurrency(value: String?): String {
        if (value != null) {
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
            val symbols = format.decimalFormatSymbols
            symbols.currencySymbol = "$"
            format.decimalFormatSymbols = symbols
            return format.format(value.toDouble()) ?: "-"
        }
        return "-"
    }
}
