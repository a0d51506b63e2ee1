/*
 * Listener for the statement error dialog: the primary action closes the tracked dialog and posts
 * a message for the dashboard destination, and the other action only closes it.
 */
package app.callbacks2

import analytics.events.ViewStatementGenericErrorEvent
import ca.renlerix.bank.dashboard.home.DashboardMessages.postMessage
import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import dialog.DialogListener

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorDialogCallback(val fragment: ViewStatementFragment) : DialogListener() {

    override fun onPrimaryAction() {
        fragment.run {
            tracker!!.dismiss()
            postMessage(R.id.dashboardFragment, navController)
        }
    }

    override fun onPhoneDialed() {
        // This override only dispatches the call-us error event; it does not dismiss the dialog.
        fragment.viewModel.analyticsTracker.dispatch(ViewStatementGenericErrorEvent("", "error_retrieveeStatement_callus"))
    }

    override fun onOtherAction() {
        fragment.tracker!!.dismiss()
    }
}
