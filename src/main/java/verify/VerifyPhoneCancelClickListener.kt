package verify

import android.view.View
import ca.renlerix.app.R
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment

/** Cancel leaves the verification: back to the notify-me screen that started it, else one screen back. */
class VerifyPhoneCancelClickListener(private val fragment: BankNotifyMeVerifyPhoneNumberFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val navController = fragment.navController
        if (!navController.popBackStack(R.id.ctcBankNotifyMeMainFragment, false)) {
            navController.popBackStack()
        }
    }
}
