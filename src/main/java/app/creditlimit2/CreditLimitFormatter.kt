/*
 * Turns typed credit-limit text into whole-dollar currency text and switches the input between its
 * normal and error look. formatCurrency strips symbols and separators, parses what is left as an
 * Int, and reformats it with a default-locale currency format. setErrorState sets the input
 * background and the error text together, and it shows exactly one of errorLayout and messageView.
 */
package app.creditlimit2

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import android.content.Context
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CttTextInputEditText
import java.text.DecimalFormat
import java.text.NumberFormat

class CreditLimitFormatter(
    val editText: CttTextInputEditText,
    val errorLayout: GenericErrorLayoutColor,
    val messageView: TextView,
    val currentCreditLimit: String,
    val maxLength: Int,
    val context: Context
) {
    /** The amount last entered, as digits only. */
    var reviewAmount: String = ""
    private var lastText: String? = null
    private val decimalFormat = DecimalFormat("#")

    fun formatCurrency(s: String): String {
        return if (!TextUtils.isEmpty(s)) {
            // Strip the currency symbol, separators and whitespace before parsing
            val replace = Regex(String.format("[%s,.\\s]", decimalFormat.currency!!.symbol)).replace(s, "")
            val currencyInstance = NumberFormat.getCurrencyInstance() as DecimalFormat
            val decimalFormatSymbols = currencyInstance.decimalFormatSymbols
            // The symbol is forced to "$" whatever the locale's own currency symbol is.
            decimalFormatSymbols.currencySymbol = "\$"
            currencyInstance.decimalFormatSymbols = decimalFormatSymbols
            currencyInstance.maximumFractionDigits = 0
            try {
                // An empty remainder or a value past Int range throws here and yields "".
                val parseInt = replace.toInt()
                val format = currencyInstance.format(parseInt)
                format
            } catch (e: NumberFormatException) {
                ""
            }
        } else {
            ""
        }
    }

    fun setErrorState(errorMessage: String?, hasError: Boolean) {
        editText.setBackgroundResource(if (hasError) R.drawable.cc_input_box_error else R.drawable.cc_input_box)
        errorLayout.visibility = if (hasError) GONE else VISIBLE
        // The message view always takes the opposite visibility of the error layout.
        messageView.visibility = if (errorLayout.visibility == VISIBLE) GONE else VISIBLE
        errorLayout.setError(errorMessage)
    }

}
