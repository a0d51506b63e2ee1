package app.emailpreferences

import androidx.lifecycle.M_2
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment

class DestinationEmailObserver(private val fragment: ManageEmailPreferencesFragment) :
    M_2<String> {
    /**
     * Shows the emitted email and stores the same string in pendingState, so both hold the last
     * value.
     */
    override fun a(value: String) {
        fragment.binding.headerSection.destinationEmailText.text = value
        fragment.pendingState = value
    }
}
