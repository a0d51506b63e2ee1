/*
 * Whenever the watched text changes, clears the fragment's jobCategory to an empty string and
 * validates an empty job description, no matter what the new text is; the other hooks are empty.
 */
package app.creditlimit

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class ResetEmploymentWatcher(private val fragment: CreditLimitIncreaseFragment) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        fragment.jobCategory = ""
        fragment.empInfoValidations.validateJobDescription("")
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
