/*
 * Serves two screens, chosen by kind. For kind 0, it turns PIN authentication error codes on the
 * PIN entry fragment into analytics events and dialogs. For any other kind, it reloads alert
 * preferences on the notify-me alerts fragment when asked. The owner must match the kind, since
 * each branch casts it to its own fragment type.
 */
package app.navigation2

import analytics.events.NorteToEvent
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import app.dialog.AlertDialogHelper
import unnamed.ToastHelper
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment

class PinStateObserver(val owner: BaseNavFragment<*>, val kind : Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val typedFragment: NorteToPinEntryFragment = owner as NorteToPinEntryFragment
                // The code is read as Int?, so a null code, like any code other than the two
                // below, ends in showExitDialog.
                val errorCode = value as Int?
                // 40903: wrong PIN with attempts left; 42901: too many attempts, entry blocked
                if (errorCode == 40903) {
                    (typedFragment.viewModel as PinViewModel).analyticsBus.dispatch(NorteToEvent("cdp_pin_try_attempt1and2_android"))
                    val title = typedFragment.getString(R.string.id2_authenticate_last_attempt_dialog_title)
                    val message = typedFragment.getString(R.string.id2_authenticate_last_attempt_dialog_message)
                    AlertDialogHelper.showDialog(typedFragment.requireActivity(), title, message, typedFragment.getString(R.string.global_ok), "", R.drawable.ic_24_alert_icon, NoOpAction(), NoOpCallbackAction())
                } else if (errorCode == 42901) {
                    (typedFragment.viewModel as PinViewModel).analyticsBus.dispatch(NorteToEvent("cdp_pin_try_attempt_blocked_android"))
                    val title = typedFragment.getString(R.string.id2_authenticate_blocked_dialog_title)
                    val message = typedFragment.getString(R.string.id2_authenticate_blocked_dialog_message)
                    AlertDialogHelper.showDialog(typedFragment.requireActivity(), title, message, typedFragment.getString(R.string.global_btn_cancel), "", R.drawable.ic_24_blocked_icon, PinEntrySubmitAction(typedFragment), UnitSwitchAction3(0))
                } else {
                    typedFragment.showExitDialog()
                }
            }
            else -> {
                val fragment = owner as BankNotifyMeAlertsFragment
                val shouldReload = value as Boolean?
                if (shouldReload == true) {
                    // The adapter's isInitialized flag is cleared before the success toast and
                    // before the new retrieveAlertPreferences call, which gets
                    // transientReferenceId converted with toString.
                    fragment.notifyMeAlertsAdapter.isInitialized = false
                    val successMsg = fragment.getString(R.string.on_success)
                    ToastHelper.showCustomToast(fragment.requireActivity(), successMsg)
                    fragment.viewModel.retrieveAlertPreferences(fragment.transientReferenceId.toString())
                }
            }
        }
    }
}
