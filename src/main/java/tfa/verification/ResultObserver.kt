package tfa.verification

import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** The session ran out while verifying: the sign-in flow ends with the given result code. */
class ResultObserver(private val fragment: BankTfaVerificationFragment, private val resultCode: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.requireActivity().setResult(resultCode)
            fragment.requireActivity().finish()
        }
    }
}
