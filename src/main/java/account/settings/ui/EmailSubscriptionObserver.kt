/*
 * Only a failed email-subscription update is handled. Every row is rebound so a switch the user
 * flipped is reset from its item's isChecked, and then the confirm dialog is shown.
 */
package account.settings.ui

import androidx.lifecycle.Observer
import ca.renlerix.retail.account.settings.AccountSettingsFragment

class EmailSubscriptionObserver(
    private val fragment: AccountSettingsFragment
) : Observer<AccountEmailSubscriptionEnum> {

    override fun onChanged(accountEmailSubscriptionEnum: AccountEmailSubscriptionEnum) = when (accountEmailSubscriptionEnum) {
        AccountEmailSubscriptionEnum.SET_EMAIL_NOTIFICATION_SUBSCRIPTION_FAILURE -> fragment.run {
            settingsAdapter.notifyDataSetChanged()
            showConfirmDialog()
        }
        else -> Unit
    }
}
