/*
 * Handles the success dialog's action once the e-statement terms are accepted. After the dismissal
 * and the analytics event, it hands the statement destination id and the fragment's nav controller
 * to DashboardMessages.postMessage.
 */
package bank.estatement

import analytics.events.TermAndConditionAcceptSuccessEvent
import biometric.successdialog.ActionCallback
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment

class TermsAgreeListener(val fragment: TermsConditionEStatementFragment): ActionCallback{
    /**
     * Dismisses, tracks acceptance, then posts; successDialog must be non-null, or this
     * throws.
     */
    override fun performAction() {
        fragment.successDialog!!.dismiss()
        fragment.viewModel.analytics.dispatch(TermAndConditionAcceptSuccessEvent())
        DashboardMessages.postMessage(R.id.statementFragment, fragment.navController)
    }
}
