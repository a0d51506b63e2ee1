package tfa.verification

import android.view.View
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** Leaves the verification screen for the sign-in screen. */
class BackClickListener(private val fragment: BankTfaVerificationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
