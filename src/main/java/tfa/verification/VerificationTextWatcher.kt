/*
 * Reacts only after each edit, setting the submit button's enabled style from the field's current
 * text.
 */
package tfa.verification

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** Lets the code be submitted only once something is entered. */
class VerificationTextWatcher(private val fragment: BankTfaVerificationFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // isNullOrBlank treats whitespace-only input as empty, so "  " leaves the style off.
        fragment.binding.submitButton.setEnabledStyle(!s.isNullOrBlank())
    }
}
