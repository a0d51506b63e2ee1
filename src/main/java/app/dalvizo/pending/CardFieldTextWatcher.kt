/*
 * Validates the card and expiry fields as the user types and keeps the submit flag in the view
 * model current. One watcher instance is attached per EditText and it branches on that view's id,
 * so both fields share the view model's two validity flags. onTextChanged updates a flag and
 * recomputes submitEnabledLiveData from both flags. afterTextChanged reformats the card field and
 * posts a postal-code check once it is complete.
 */
package app.dalvizo.pending

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.util.date.DateFormatUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardFieldTextWatcher(
    val editText: EditText,
    val viewModel: MergePendingCardViewModel
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Every keystroke posts true here, which clears any earlier false until afterTextChanged
        // checks the complete text again.
        if (editText.id == R.id.postal_code_card) {
            viewModel.cardNumberLiveData.setValue(true)
            viewModel.cardNumberValid = s.length == 7
        } else if (editText.id == R.id.month_year) {
            viewModel.expiryValid = s.length >= 4
        }
        // The submit state needs both flags, so a valid card with an empty expiry still posts
        // false.
        if (viewModel.cardNumberValid && viewModel.expiryValid) {
            viewModel.submitEnabledLiveData.setValue(true)
        } else {
            viewModel.submitEnabledLiveData.setValue(false)
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (editText.id == R.id.postal_code_card) {
            val text = s.toString()
            // separate the first three characters with a space
            if (!text.contains(" ") && text.length > 3) {
                s.insert(3, " ")
            }
            // text was read before any insert, so six typed characters fail this check here and
            // are validated on the re-entered pass, when the spaced string is seven long.
            if (text.length == 7) {
                viewModel.cardNumberLiveData.setValue(DateFormatUtils.isValidPostalCode(text))
            }
        }
    }
}
