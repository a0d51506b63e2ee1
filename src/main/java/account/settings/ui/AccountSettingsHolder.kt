package account.settings.ui

import ca.renlerix.retail.account.settings.AccountSettingsFragment

/**
 * Holds a fragment reference for the listeners that act on it.
 */
class AccountSettingsHolder(
    val fragment: AccountSettingsFragment
)
