/*
 * Passes each new list of settings rows to the fragment's diff-based adapter through submitList,
 * so the list on screen follows the emitted value.
 */
package account.settings.ui

import androidx.lifecycle.Observer
import ca.renlerix.retail.account.settings.AccountSettingsFragment
import app.settings.items.SettingsRow

class SettingsListObserver(private val fragment: AccountSettingsFragment) : Observer<List<SettingsRow>> {

    override fun onChanged(list: List<SettingsRow>) {
        fragment.settingsAdapter.submitList(list)
    }
}
