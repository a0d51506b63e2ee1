/*
 * Handles the screen's back action by having the fragment show its cancel dialog; the event
 * arguments are ignored.
 */
package app.interac.payment

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment

class MakePaymentBackClick(private val fragment: PaymentCardSelectionFragment) : Function1<Array<out Any?>, Unit> {
    override fun invoke(p1: Array<out Any?>) {
        fragment.showCancelDialog()
    }
}
