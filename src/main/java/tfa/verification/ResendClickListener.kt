/*
 * Each click, whatever view sent it, calls resendCode on the fragment's view model and does
 * nothing else.
 */
package tfa.verification

import android.view.View
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** Asks for a new sign-in code. */
class ResendClickListener(private val fragment: BankTfaVerificationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.resendCode()
    }
}
