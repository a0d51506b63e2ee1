/*
 * Reacts to a card pick: when the first argument is a BankCardInfo, it asks the fragment's view
 * model to fetch payment info for that card's transientReference, and otherwise does nothing.
 */
package app.interac.payment

import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment

class CardSelectionHandler(private val fragment: PaymentCardSelectionFragment) : Function1<Array<out Any?>, Unit> {
    override fun invoke(p1: Array<out Any?>) {
        val card = p1[0] as? BankCardInfo
        card?.let { selectedCard ->
            fragment.viewModel.fetchPaymentInfo(selectedCard.transientReference)
        }
    }
}
