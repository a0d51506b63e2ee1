package app.navigation2

import analytics.events.NorteToEvent
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import app.dialog.AlertDialogHelper
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment

/**
 * The PIN step's error codes (kind 0, the PIN entry fragment).
 */
class PinStateObserver(val owner: BaseNavFragment<*>, val kind : Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val typedFragment: NorteToPinEntryFragment = owner as NorteToPinEntryFragment
                // The value is a nullable error code. Only the two codes below get their own
                // dialogs.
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
                    // Null and every other error code end up here with the generic exit dialog.
                    typedFragment.showExitDialog()
                }
            }
            else -> {
                // The notify-me alerts screen's kind (1) is AlertsReloadObserver: this file builds without that screen.
            }
        }
    }
}
