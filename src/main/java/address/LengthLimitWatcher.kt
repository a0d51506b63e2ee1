/*
 * Reapplies the field's input filters after each edit.
 */
package address

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import ca.renlerix.retail.common.widget.CttTextInputEditText

class LengthLimitWatcher(
    private val editText: CttTextInputEditText,
    private val viewModel: AddressViewModel
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Assigning a new array replaces every filter the field had, so filters added elsewhere,
        // such as an all-caps filter, are dropped and only these two remain.
        editText.filters = arrayOf(
            InputFilter.LengthFilter(5),
            viewModel.inputFilter
        )
    }
}
