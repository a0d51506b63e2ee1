/*
 * Reacts only after a limit field's text changes, passing the new string, the field and this
 * watcher to CreditLimitIncreaseViewModel.formatAmountInput; the other two TextWatcher hooks are
 * left empty.
 */
package app.creditlimit

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.common.widget.CttTextInputEditText

class LimitFormatWatcher(
    private val viewModel: CreditLimitIncreaseViewModel,
    private val editText: CttTextInputEditText
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        CreditLimitIncreaseViewModel.formatAmountInput(viewModel, text, editText, this)
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
}
