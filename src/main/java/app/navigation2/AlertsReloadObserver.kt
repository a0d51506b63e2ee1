package app.navigation2

import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment

/**
 * The notify-me alerts screen's half of PinStateObserver (its kind 1), moved here so that the PIN step builds
 * without that screen: a saved change reloads the alerts.
 */
class AlertsReloadObserver(val owner: BankNotifyMeAlertsFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = owner
        val shouldReload = value as Boolean?
        if (shouldReload == true) {
            // The adapter's initialized flag is reset before the refresh request is
            // issued.
            fragment.notifyMeAlertsAdapter.initialized = false
            val successMsg = fragment.getString(R.string.on_success)
            ToastHelper.showCustomToast(fragment.requireActivity(), successMsg)
            fragment.viewModel.refreshAlerts(fragment.transientReferenceId.toString())
        }
    }
}
