/*
 * Click handler that first tracks the Interac payment-initiated analytics event. It then runs the
 * digital_payment_interac_transfer_action entry with no arguments; a missing entry throws at !!.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import analytics.events.DigitalPaymentEvent
import app.makepayment.MakePaymentViewModel

class InteracTransferLambda(
    val actions: Map<String, Function1<Array<Any>, Unit>>,
    val viewModel: MakePaymentViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.analyticsEventBus.track(DigitalPaymentEvent("DDP_Interac_payment_Initiated_Android"))
        val action = actions["digital_payment_interac_transfer_action"]!!
        action(arrayOf<Any>())
    }
}
