package tfa.verification

import androidx.lifecycle.Observer
import ca.renlerix.app.R
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** Tells the user that a code is on its way. */
class CodeSentObserver(private val fragment: BankTfaVerificationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.titleText.text = fragment.getString(R.string.tfa_code_sent)
        }
    }
}
