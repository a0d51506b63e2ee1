package tfa.verification

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** Once the code is accepted, closes the sign-in flow for the bank dashboard, as the sign-in screen does. */
class VerificationObserver(private val fragment: BankTfaVerificationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            val intent = Intent()
            intent.type = "DASHBOARD"
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            fragment.requireActivity().finish()
        }
    }
}
