/*
 * Re-runs the fragment's password validation after each edit of the field it watches.
 */
package app.raldatec

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

/** An edit of the password re-checks that the confirmation still matches it. */
class PasswordConfirmWatcher(private val fragment: NorteToCreateLoginFragment) : TextWatcher {
    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Edits trigger nothing while usernameLayout has no text; validation starts only once it
        // is filled.
        if (!fragment.binding.usernameLayout.getInputText().isNullOrEmpty()) {
            fragment.validatePasswords()
        }
    }
}
