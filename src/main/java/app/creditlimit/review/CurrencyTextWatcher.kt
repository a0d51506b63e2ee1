/*
 * Reformats the amount field as whole currency after every edit. It strips the symbol, separators
 * and whitespace, and parses the remaining digits as an integer. It writes the value back with a
 * plain dollar sign and no decimals, then places the cursor. The watcher detaches itself while
 * writing, because its own setText would otherwise call afterTextChanged again and recurse.
 */
package app.creditlimit.review

import app.employment.StringReplacer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import ca.renlerix.retail.common.widget.CttTextInputEditText
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CurrencyTextWatcher(
    private val viewModel: CreditLimitReviewViewModel,
    private val amountInput: CttTextInputEditText
) : TextWatcher {
    override fun onTextChanged(amount: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable) {
        val string = editable.toString()
        // An empty field skips formatting, so clearing the field leaves it empty.
        if (!TextUtils.isEmpty(string)) {
            amountInput.removeTextChangedListener(this)

            // remove the currency symbol, commas, periods and whitespace
            val rawValue = StringReplacer.replaceAll(
                String.format(
                    "[%s,.\\s]",
                    viewModel.currencyFormat.currency!!.symbol
                ), string, ""
            )

            // Get the current format, and get access to the currency sign.
            val currencyFormat = NumberFormat.getCurrencyInstance() as DecimalFormat

            // Always show a plain dollar sign as the currency symbol.
            val symbols = currencyFormat.decimalFormatSymbols
            symbols.currencySymbol = "$"
            currencyFormat.decimalFormatSymbols = symbols

            // Remove the decimal
            currencyFormat.maximumFractionDigits = 0

            // Parse the string
            val formattedText = try {
                // Example in an en_US locale: typed "$1,2345" is stripped to "12345" and written
                // back as "$12,345". If characters remain that are not digits, or the value is
                // beyond Int range, toInt throws and the field is cleared.
                currencyFormat.format(rawValue.toInt())
            } catch (nfe: NumberFormatException) {
                ""
            }
            // set and move cursor position
            amountInput.setText(formattedText)


            // French formatting puts a space and the sign after the number. Moving the cursor two
            // characters back from the end leaves it right after the last digit, as in "12 345 $".
            if (Locale.getDefault().language.equals(
                    Locale.FRENCH.language,
                    ignoreCase = true
                ) && formattedText.isNotEmpty()
            ) {
                amountInput.setSelection(formattedText.length - 2)
            } else {
                amountInput.setSelection(formattedText.length)
            }

            // restart watcher
            amountInput.addTextChangedListener(this)

        }
    }
}
