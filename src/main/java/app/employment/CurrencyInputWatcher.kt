/*
 * Text watcher that sends each finished edit of an amount field to
 * EmploymentInfoViewModel.formatCurrencyInput. It passes itself so the formatter can detach it and
 * reattach it around its own setText.
 */
package app.employment

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.common.widget.CttTextInputEditText

internal class CurrencyInputWatcher(
    private val viewModel: EmploymentInfoViewModel,
    private val amountField: CttTextInputEditText
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(amount: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        EmploymentInfoViewModel.formatCurrencyInput(viewModel, editable.toString(), amountField, this)
    }
}
