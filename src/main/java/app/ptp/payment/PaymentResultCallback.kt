package app.ptp.payment

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment

/**
 * The bank's e-Transfer page (the Custom Tab) was closed: the pending screen checks how the transfer
 * stands, with the arguments BraroDexPaymentFragmentArgs reads (returnUrl holds the transfer's paymentId).
 */
class PaymentResultCallback(private val fragment: ReviewPtpPaymentFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = fragment.args.paymentAmountData
        NavigationHelper.navController(fragment).navigate(R.id.braroDexPaymentFragment, Bundle().apply {
            putString("transientReferenceId", data.transientReference)
            putString("paymentId", fragment.returnUrl)
            putParcelable("cardNumber", data.bankCardInfo)
        })
    }
}
