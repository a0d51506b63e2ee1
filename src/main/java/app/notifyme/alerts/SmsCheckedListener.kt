/*
 * Mirrors an alert's channel checkbox into the adapter's preference model. It notifies the
 * adapter's listener through onChannelOneToggled and stores the checked state as "true" or "false"
 * in that preference's email field.
 */
package app.notifyme.alerts

import android.widget.CompoundButton
import ca.renlerix.bank.notifyme.alerts.AlertPreferencesAdapter
import ca.renlerix.bank.notifyme.network.model.retrievealertpref.RetrieveAlertPreferenceResponse

class SmsCheckedListener(
    private val adapter: AlertPreferencesAdapter?,
    private val preferenceResponse: RetrieveAlertPreferenceResponse?, private val position: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Throws before any change if preferenceResponse, the preference at position or its
        // channels is null.
        preferenceResponse!!.preferences[position]?.channels!!

        adapter!!.listener.onChannelOneToggled(
            adapter.response.preferences[position]!!.alert,
            isChecked
        )
        adapter.response.preferences[position]?.channels?.email = isChecked.toString()
        adapter.isInitialized = true
    }
}
