/*
 * Re-runs the fragment's validateInput after every edit to a field it is attached to, ignoring the
 * changed text; the other two hooks do nothing.
 */
package app.cardactivation

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.cardactivation.BankCardActivationFragment

/**
 * [TextWatcher] that calls for validation
 * after text changes.
 */
class ValidationTextWatcher(val fragment: BankCardActivationFragment) : TextWatcher {

    /**
     * The field already holds the new text when validateInput runs.
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.validateInput()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
