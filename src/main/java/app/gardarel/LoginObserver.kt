/*
 * On every emission of a Boolean stream, opens the authorization screen for a bank login from the
 * fragment's activity with request code 12.
 */
package app.gardarel

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import logging.AppLogger

class LoginObserver(val fragment: MultiCardEmailPreferencesFragment) : Observer<Boolean> {
    /**
     * The emitted value is never read, so true and false both launch the screen.
     */
    override fun onChanged(token: Boolean) {
        val fragment: Fragment = fragment
        // requireActivity throws IllegalStateException when the fragment is detached; that case is
        // only logged, and no screen opens.
        try {
            val intentWithAuth = Intent(fragment.requireActivity(), AuthorizationActivity::class.java)
            intentWithAuth.putExtra("isBankLogin", true)
            fragment.requireActivity().startActivityForResult(intentWithAuth, 12)
        } catch (e: IllegalStateException) {
            AppLogger.e(e, "BankDashBoardHomeFragment: Activity not found")
        }
    }
}
