/*
 * Forwards a continue click to a handler looked up by key in an action map, but only once
 * pendingRefresh is true, which the pay actions in this package set.
 */
package app.payment2

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ptp.ArrangementViewModel

class InteracContinueAction(
    private val paymentViewModel: ArrangementViewModel,
    private val actions: Map<String, Any>,
    private val paymentData: PtpInteracPaymentData
) : () -> Unit {
    override fun invoke() {
        if (paymentViewModel.pendingRefresh) {
            // A missing key throws NullPointerException through !!, and a value that is not a
            // one-argument function throws ClassCastException. The payment data is passed as the
            // sole array element.
            @Suppress("UNCHECKED_CAST")
            val onInteracContinueClick = actions["interac_payment_continue_click"]!! as (Array<Any>) -> Unit
            onInteracContinueClick(arrayOf<Any>(paymentData))
        }
    }
}
