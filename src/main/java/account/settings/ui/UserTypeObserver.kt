/*
 * For each emitted user type, starts authorization when it equals "TRIANGLE_LOGIN" exactly, and
 * starts bank login for any other value.
 */
package account.settings.ui

import androidx.lifecycle.Observer
import ca.renlerix.retail.account.settings.AccountSettingsFragment

class UserTypeObserver(private val fragment: AccountSettingsFragment) : Observer<String> {

    override fun onChanged(userType: String) {
        val isTriangleLogin = userType == "TRIANGLE_LOGIN"
        if (isTriangleLogin) AccountSettingsFragment.launchAuthorization(fragment) else fragment.launchBankLogin()
    }
}
