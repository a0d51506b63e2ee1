/*
 * Handles the continue click on the card screen. It first sends an analytics event, then navigates
 * to the payment amount destination. The first argument goes into the bundle under
 * paymentAmountData.
 */
package app.interac.payment

import analytics.events.DigitalPaymentEvent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData

class InteracPaymentClickHandler(private val fragment: PaymentCardSelectionFragment) : Function1<Array<out Any?>, Unit> {
    override fun invoke(p1: Array<out Any?>) {
        fragment.viewModel.analyticsEventBus.dispatch(
            DigitalPaymentEvent("DDP_Interac_Payment_Step1_Android")
        )
        val bundle = Bundle()
        // If the payload is missing or is not InteracPaymentData, the safe cast gives null, and
        // that null is still put in the bundle.
        val paymentAmountData = p1[0] as? InteracPaymentData
        bundle.putParcelable("paymentAmountData", paymentAmountData)
        NavHostFragment.findNavController(fragment).navigate(R.id.interacPaymentAmountFragment, bundle)
    }
}
