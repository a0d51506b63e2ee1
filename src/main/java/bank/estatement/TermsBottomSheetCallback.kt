package bank.estatement

import analytics.events.TermAndConditionAcceptFailEvent
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogListener

@Instrumented
class TermsBottomSheetCallback(val fragment: TermsConditionEStatementFragment) : DialogListener() {
    /**
     * The primary action dismisses and posts to statementFragment; the other action only
     * dismisses. dialogFragment must be non-null.
     */
    override fun onPrimaryAction() {
        fragment.dialogFragment!!.dismiss()
        DashboardMessages.postMessage(R.id.statementFragment, fragment.navController)
    }

    override fun onOtherAction() {
        fragment.dialogFragment!!.dismiss()
    }

    /**
     * A dialed call is tracked as a failed acceptance.
     */
    override fun onPhoneDialed() {
        fragment.viewModel.analytics.dispatch(TermAndConditionAcceptFailEvent())
    }
}
