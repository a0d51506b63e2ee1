/*
 * Stores each received payment info on the fragment, where PaymentStatusNavigator later reads it
 * to pick the next step.
 */
package app.makepayment

import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo

class PaymentInfoSaver(val fragment: MakePaymentFragment) : Function1<PaymentInfo, Unit> {
    override fun invoke(eTransResp: PaymentInfo) {
        fragment.paymentInfo = eTransResp
    }
}
