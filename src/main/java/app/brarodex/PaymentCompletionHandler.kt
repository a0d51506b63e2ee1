/*
 * Reacts to fetched e-Transfer details. Only a COMPLETED transfer whose success field is the
 * string "true" dispatches the confirmation analytics event. It then navigates to the
 * authorization screen, passing the fragment's transient reference id and card number. Any other
 * result leaves the screen as it is.
 */
package app.brarodex

import android.os.Bundle
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails
import analytics.events.DigitalPaymentEvent
import app.navigation.args.NavigationHelper

class PaymentCompletionHandler(val fragment: BraroDexPaymentFragment) :
    (ETransferDetails) -> Unit {
    override fun invoke(eTransDetailResp: ETransferDetails) {
        // success is compared as text, so "TRUE" or a null value does not count as success.
        if (eTransDetailResp.status == "COMPLETED" && eTransDetailResp.success == "true") {
            val myViewModel = fragment.viewModel
            myViewModel.analyticsEventBus.dispatch(DigitalPaymentEvent("DDP_Interac_Payment_Confirmed_Android"))

            val destArgs = Bundle()
            destArgs.putString("transientReferenceId", fragment.args.transientReferenceId)
            destArgs.putParcelable("cardNumber", fragment.args.cardNumber)
            NavigationHelper.navController(fragment).navigate(
                R.id.action_pendingFragment_authorizationMainFragment,
                destArgs
            )
        }
    }
}
