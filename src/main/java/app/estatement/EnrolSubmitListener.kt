package app.estatement

import android.view.View
import analytics.events.EStatementEvent
import analytics.events.EStatementStepEvent
import app.callbacks.CallbackFactory
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment

/** Enrol: with the terms ticked, sends the enrolment for the card at the current terms version; else shows the terms error. */
class EnrolSubmitListener(private val fragment: EnrolFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val terms = fragment.binding.terms
        if (!terms.checkBox.isChecked) {
            terms.errorLayout.visibility = View.VISIBLE
            return
        }
        val viewModel = fragment.viewModel
        viewModel.analyticsEventBus.dispatch(EStatementEvent(EStatementStepEvent.E_STATEMENT_STEP2_ENROL.analyticsName))
        viewModel.bankeStatementNetworkClient.enrolEStatement(
            fragment.accountId!!, fragment.eStatementVersion!!,
            CallbackFactory.combine(CallbackFactory.loadingCallback<Any?>(viewModel.loadingState), EnrolStatusCallback(viewModel))
        )
    }
}
