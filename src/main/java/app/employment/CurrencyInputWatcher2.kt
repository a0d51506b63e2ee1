/*
 * Text watcher for a second amount field. Only afterTextChanged acts: it hands the new text, the
 * field and itself to EmploymentInfoViewModel.formatCurrencyInput, which removes and re-adds this
 * watcher while rewriting the text.
 */
package app.employment

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.common.widget.CttTextInputEditText

internal class CurrencyInputWatcher2(
    private val viewModel: EmploymentInfoViewModel,
    private val amountField: CttTextInputEditText
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(amount: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        EmploymentInfoViewModel.formatCurrencyInput(
            viewModel, editable.toString(), amountField, this
        )
    }
}
