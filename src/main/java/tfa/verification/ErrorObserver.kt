package tfa.verification

import android.widget.Toast
import androidx.lifecycle.Observer
import ca.renlerix.app.R
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment

/** A resend went through (the status carries no text): the entry is cleared for the new code. */
class ErrorObserver(private val fragment: BankTfaVerificationFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.binding.inputLayout.editText.text?.clear()
        Toast.makeText(fragment.requireContext(), R.string.tfa_code_sent, Toast.LENGTH_SHORT).show()
    }
}
