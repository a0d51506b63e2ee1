/*
 * Text watcher for a third amount field that reformats the text after each edit through
 * EmploymentInfoViewModel.formatCurrencyInput. It passes itself so the formatter's own setText
 * does not trigger it again.
 */
package app.employment

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.common.widget.CttTextInputEditText

internal class CurrencyInputWatcher3(
    private val viewModel: EmploymentInfoViewModel,
    private val amountField: CttTextInputEditText
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(amount: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        EmploymentInfoViewModel.formatCurrencyInput(viewModel, editable.toString(), amountField, this)
    }
}
