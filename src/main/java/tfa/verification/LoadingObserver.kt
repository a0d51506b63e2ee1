/*
 * Maps each integer failure code to one of two dialogs. Both are shown through the fragment's
 * showDialog with a try-again string and a null last argument.
 */
package tfa.verification

import androidx.lifecycle.Observer
import ca.renlerix.app.R
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** Shows the verification failure: a wrong code (889) or any other failure. */
class LoadingObserver(private val fragment: BankTfaVerificationFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // Only 889 selects the code-mismatch title and body; every other value, 0 included, gets
        // the generic failure text.
        if (value == 889) {
            fragment.showDialog(0, fragment.getString(R.string.verification_code_does_not_match_title),
                fragment.getString(R.string.try_again), fragment.getString(R.string.verification_code_does_not_match_body), null)
        } else {
            fragment.showDialog(0, fragment.getString(R.string.hmm), fragment.getString(R.string.try_again),
                fragment.getString(R.string.tfa_verification_failed), null)
        }
    }
}
