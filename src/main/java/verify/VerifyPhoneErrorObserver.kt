package verify

import androidx.lifecycle.Observer
import ca.renlerix.app.R
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment

/** The phone couldn't be saved: the generic error, whose OK leaves the page. */
class VerifyPhoneErrorObserver(private val fragment: BankNotifyMeVerifyPhoneNumberFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.showErrorDialog(
            fragment.getString(R.string.generic_dialog_error_heading_text),
            fragment.getString(R.string.generic_dialog_error_body_text)
        )
    }
}
