/*
 * Action whose argument array is ignored: it reports a success event tagged with the card's last
 * four digits through the payment service, then navigates to card details with a bundle holding
 * the transient reference and the card number.
 */
package app.makepayment

import android.os.Bundle
import app.bank.repository.BankCardStrings
import app.navigation.args.NavigationHelper
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment

/**
 * Records the payment initiation event and navigates to the card details.
 */
class NavigateToCardDetailsAction(val fragment: MakePaymentFragment) : Function1<Array<Any?>, Unit> {
    override fun invoke(it: Array<Any?>) {
        val args = fragment.args
        val lastFourDigits: String = BankCardStrings.lastFourDigits(args.cardNumber.maskedCardNumber)
        val currentViewModel = fragment.viewModel
        val transRef = args.transientReferenceId
        // Navigation runs as soon as recordEvent returns and never depends on the event's outcome,
        // because this callback does nothing.
        val callback = EmptyStringCallback()

        currentViewModel.bankSelnoMexNetwork.recordEvent(
            callback,
            transRef,
            BankCardStrings.buildResultEvent(
                "SUCCESS",
                "INTERAC_DDP_INITIATED",
                "PAN_L4DIGITS",
                lastFourDigits
            )
        )

        val cardDetailsBundle = Bundle().apply {
            putString("transientReferenceId", args.transientReferenceId)
            putParcelable("cardNumber", args.cardNumber)
        }

        NavigationHelper.findController(fragment).navigate(R.id.action_cardDetails, cardDetailsBundle)
    }
}
