/*
 * Watches one input of the pending-card screen, chosen by the edit text's view id. It tells the
 * view model whether the postal code or card number field is empty. For the postal code it also
 * inserts a space after the third character and, at seven characters, stores whether the code is
 * valid.
 */
package app.loyalty.pending

import android.text.Editable
import android.text.TextWatcher
import app.util.date.DateFormatUtils
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText

class CardNumberTextWatcher(
    val editText: CtcTextInputEditText,
    val viewModel: PendingCardViewModel
) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (editText.id == R.id.postal_code_input) {
            viewModel.isPostalCodeEmpty!!.value = charSequence.isEmpty()
        }
        if (editText.id == R.id.card_number_input) {
            viewModel.isCardNumberEmpty!!.value = charSequence.isEmpty()
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if(editText.id == R.id.postal_code_input) {
            val text = editable.toString()
            // Formats the input as "XXX XXX"
            if (!text.contains(" ") && text.length > 3) {
                editable.insert(3, " ")
            }

            // Uses the text read before any insert in this call.
            if(text.length == 7) {
                viewModel.inProgress!!.value = DateFormatUtils.isValidPostalCode(text)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
}
