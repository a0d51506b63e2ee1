package verify

import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment

/** The phone is the alert phone now: next may go on. */
class VerifyPhoneNavigationObserver(private val fragment: BankNotifyMeVerifyPhoneNumberFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.nextButton.setEnabledStyle(value)
    }
}
