/*
 * Handles the enrol error dialog's buttons: the primary action dismisses it and posts a dashboard
 * message through the fragment's nav controller, the phone action only dispatches an analytics
 * event and leaves the dialog open, and the other action only dismisses.
 */
package app.estatement

import analytics.events.EStatementEvent
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogListener

@Instrumented
class EnrolErrorActions(private val fragment: EnrolFragment) : DialogListener() {
    override fun onPrimaryAction() {
        fragment.errorDialogFragment.dismiss()
        DashboardMessages.postMessage(
            2131363617,
            fragment.navController
        )
    }

    override fun onPhoneDialed() {
        fragment.viewModel.analyticsEventBus.dispatch(EStatementEvent("enrol_callus"))
    }

    override fun onOtherAction() {
        fragment.errorDialogFragment.dismiss()
    }

}
