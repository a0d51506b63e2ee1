/*
 * Asks the review fragment to recompute its review state once each edit is finished; the before
 * and during callbacks do nothing.
 */
package app.creditlimit.review

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment

class AmountTextWatcher(private val fragment: CreditLimitReviewFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs after the text is final, so the fragment sees the completed edit.
        fragment.updateReviewState()
    }
}
