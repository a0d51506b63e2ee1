/*
 * Each new destination email string is shown in the header's destination text and also stored as
 * the fragment's pendingState.
 */
package app.emailpreferences

import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment

class DestinationEmailObserver(private val fragment: ManageEmailPreferencesFragment) :
    Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.headerSection.destinationEmailText.text = value
        fragment.pendingState = value
    }
}
