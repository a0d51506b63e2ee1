/*
 * Navigation action for the success screen. Invoking it opens the e-transfer settings screen and
 * passes the reference ID and card number from the fragment's arguments under the same keys
 * ETransferResultHandler uses.
 */
package app.payment

import android.os.Bundle
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment
import kotlin.jvm.functions.Function0

class SuccessPaymentNavigation(private val fragment: SuccessPaymentFragment) : Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle().apply {
            putString("transientReferenceId", fragment.args.transientReferenceId)
            putParcelable("cardNumber", fragment.args.cardNumber)
        }
        fragment.navController.navigate(R.id.screen_manage_etransfer_settings, bundle)
    }
}
