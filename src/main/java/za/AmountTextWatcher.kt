package za

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Passes each edit of the goal amount field to the edit-goal view model. */
class AmountTextWatcher(val amountInput: EditText, val viewModel: EditGoalViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        viewModel.onAmountChanged(s?.toString() ?: "")
    }
}
