/*
 * On click, records two analytics screen events in order and then opens a confirmation dialog
 * built from string resources, passing ContinueUnenrolAction for this fragment and a NoOpFunction
 * as its actions.
 */
package app.notifyme.alerts

import android.view.View
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment
import app.dialog11.DialogHelper

class EnrolmentClickListener(private val fragment: BankNotifyMeAlertsFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.trackScreenEvent("unenrolNotifyAlerts_link_notifyAlerts")
        fragment.viewModel.trackScreenEvent("ConfirmEnrolment_Modal_Load")
        // requireActivity throws if the fragment is not attached, so no dialog is shown in that
        // case.
        DialogHelper.show(
            fragment.requireActivity(),
            fragment.getString(R.string.unenrol_payments_modal_title_key),
            fragment.getString(R.string.unenrol_payments_modal_text_key),
            fragment.getString(R.string.continue_button_key),
            fragment.getString(R.string.cancel_text_key),
            false,
            ContinueUnenrolAction(fragment),
            NoOpFunction()
        )
    }

}
