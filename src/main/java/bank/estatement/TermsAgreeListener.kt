package bank.estatement

import analytics.events.TermAndConditionAcceptSuccessEvent
import biometric.successdialog.ActionCallback
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment

class TermsAgreeListener(val fragment: TermsConditionEStatementFragment): ActionCallback{
    /**
     * Dismisses, tracks acceptance, then posts; binding2 must be non-null and binding a
     * TermsConditionViewModel, or this throws.
     */
    override fun performAction() {
        fragment.binding2!!.dismiss()
        (fragment.binding as TermsConditionViewModel).analytics.track(TermAndConditionAcceptSuccessEvent())
        DashboardMessages.postMessage(R.id.statementFragment, fragment.navController)
    }
}
