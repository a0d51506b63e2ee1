/*
 * Ignores the result code and data: whatever the Custom Tab returns, it navigates to the pending
 * payment screen with the transfer's reference, payment id and card.
 */
package dispatch

import ca.renlerix.app.R
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment

/** The bank's e-Transfer page closed: the pending payment screen checks how the transfer stands. */
class PaymentResultCallback(private val fragment: ReviewPaymentFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // args is force-unwrapped, so the fragment must still have its arguments.
        val data = fragment.args!!.paymentAmountData
        fragment.navController.navigate(R.id.interacPendingPaymentFragment, Bundle().apply {
            putString("transientReferenceId", data.transientReference)
            // This is the id that ETransferSuccessHandler stored on the fragment before it opened
            // the tab.
            putString("paymentId", fragment.paymentId)
            // The card info is passed as a Parcelable, so its type must implement Parcelable.
            putParcelable("cardNumber", data.bankCardInfo)
        })
    }
}
