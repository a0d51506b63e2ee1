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
     * dismisses. viewModel2 must be non-null.
     */
    override fun onPrimaryAction() {
        fragment.viewModel2!!.dismiss()
        DashboardMessages.postMessage(R.id.statementFragment, fragment.navController)
    }

    override fun onOtherAction() {
        fragment.viewModel2!!.dismiss()
    }

    /**
     * A dialed call is tracked as a failed acceptance; binding must be a TermsConditionViewModel.
     */
    override fun onPhoneDialed() {
        (fragment.binding as TermsConditionViewModel).analytics.track(TermAndConditionAcceptFailEvent())
    }
}
