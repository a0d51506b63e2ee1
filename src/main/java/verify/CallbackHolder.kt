package verify

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment

/** While the phone is being saved the loader shows and next waits. */
class CallbackHolder(private val fragment: BankNotifyMeVerifyPhoneNumberFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.loadingAnimation.visibility = if (value) View.VISIBLE else View.GONE
        fragment.binding.nextButton.setEnabledStyle(!value)
    }
}
