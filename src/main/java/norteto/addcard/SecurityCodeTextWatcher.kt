/*
 * Re-runs validateSecurityCode after each edit of the security-code field, so its error look
 * tracks the text as typed: deleting down to two characters shows the empty-code error, and
 * reaching three clears it. The other two TextWatcher methods do nothing.
 */
package norteto.addcard

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment

internal class SecurityCodeTextWatcher(private val fragment: NorteToAddCardInfoFragment) :
    TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        (fragment.viewModel as NorteToAddCardViewModel).validateSecurityCode(
            fragment.binding.ctbBankEditSecurityCode,
            fragment.binding.ctbGenericErrorVerificationCode,
            fragment.requireActivity()
        )
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
