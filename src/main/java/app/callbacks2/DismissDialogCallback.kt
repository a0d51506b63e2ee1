/*
 * Handles the fragment's dismiss dialog: the primary action closes it and posts a message for the
 * dashboard destination through navController, the other action only closes it, and phone dialing
 * does nothing.
 */
package app.callbacks2

import ca.renlerix.bank.dashboard.home.DashboardMessages.postMessage
import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import dialog.DialogListener

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DismissDialogCallback(val fragment: ViewStatementFragment) : DialogListener() {

    override fun onPrimaryAction() {
        fragment.run {
            tracker!!.dismiss()
            postMessage(R.id.dashboardFragment, navController)
        }
    }

    override fun onPhoneDialed() {}

    override fun onOtherAction() {
        fragment.tracker!!.dismiss()
    }
}
