/*
 * Click handler that forwards the payment data, in a one-element array, to the continue callback,
 * but only once paymentRequested is set.
 */
package app.ui.cards

import app.ptp2.PtpPayNowViewModel
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

class InteracContinueAction(
    private val paymentState: PtpPayNowViewModel,
    private val callbacks: Map<String, (Array<Any?>) -> Unit>,
    private val paymentData: PtpInteracPaymentData
) : () -> Unit {
    override fun invoke() {
        if (paymentState.paymentRequested) {
            // The map must hold this key, since !! throws otherwise.
            callbacks["interac_payment_continue_click"]!!.invoke(arrayOf<Any?>(paymentData))
        }
    }
}
