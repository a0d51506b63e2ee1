/*
 * Reacts to a Boolean LiveData change by launching AuthorizationActivity flagged as a bank login.
 * The fragment's maxEmailLength serves as the request code, so the result returns through the host
 * activity. The emitted value is ignored, so true and false both start the launch.
 */
package edit_email_address.helpers

import android.content.Intent
import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import logging.AppLogger

class BankLoginObserver(private val fragment: EditEmailAddressFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        try {
            val intent =
                Intent(fragment.requireActivity(), AuthorizationActivity::class.java)
            intent.putExtra("isBankLogin", true)
            fragment.requireActivity()
                .startActivityForResult(intent, fragment.maxEmailLength)
        } catch (e: IllegalStateException) {
            // requireActivity() throws when the fragment is no longer attached
            AppLogger.e(e,"BankDashBoardHomeFragment: Activity not found")
        }

    }
}
