package account.settings.ui

import ca.renlerix.retail.account.settings.AccountSettingsFragment

/** Run a moment after the push permission is revoked: the settings rows are bound again. */
class DelayedRefresh(private val fragment: AccountSettingsFragment) : Runnable {
    override fun run() {
        fragment.settingsAdapter.notifyDataSetChanged()
    }
}
