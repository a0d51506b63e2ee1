/*
 * Stores loaded payment promises on the review fragment; the argument is cast, so any other type
 * throws ClassCastException.
 */
package app.ptp.payment

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment

class PaymentPromisesHandler(private val fragment: ReviewPtpPaymentFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        fragment.paymentPromises = p1 as PaymentPromisesDto
    }
}
