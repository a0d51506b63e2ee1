/*
 * Acts as a callback that takes ETransferDetails. It acts only when status is "COMPLETED" and
 * success is the string "true". In that case it dispatches a confirmation analytics event and
 * navigates to the success screen, passing the reference ID and card number from the fragment's
 * arguments. Any other result does nothing.
 */
package app.payment

import android.os.Bundle
import analytics.events.DigitalPaymentEvent
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails

class ETransferResultHandler(private val fragment: PendingPaymentFragment) : (ETransferDetails) -> Unit {
    override fun invoke(eTransferDetails: ETransferDetails) {
        if (eTransferDetails.status == "COMPLETED" && eTransferDetails.success == "true") {
            val viewModel = fragment.viewModel
            viewModel.analyticsEventBus.dispatch(DigitalPaymentEvent("DDP_Interac_Payment_Confirmed_Android"))
            val bundle = Bundle().apply {
                putString("transientReferenceId", fragment.args.transientReferenceId)
                putParcelable("cardNumber", fragment.args.cardNumber)
            }
            fragment.navController.navigate(R.id.success_payment, bundle)
        }
    }
}
