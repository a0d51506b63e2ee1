package tfa.verification

import android.view.View
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** Sends the entered code with the credentials and choices carried over from the sign-in screen. */
class SubmitClickListener(private val fragment: BankTfaVerificationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val args = fragment.args ?: return
        val code = fragment.binding.inputLayout.editText.text.toString().trim()
        if (code.isEmpty()) {
            return
        }
        fragment.viewModel.verifyCode(code, args.email.orEmpty(), args.password.orEmpty(), args.shouldRememberMe, args.shouldUseBiometrics)
    }
}
