package account.settings.ui

import ca.renlerix.retail.account.settings.AccountSettingsFragment

/**
 * Holds a fragment reference and declares no members or behavior.
 */
class AccountSettingsHolder(
    private val fragment: AccountSettingsFragment
)
