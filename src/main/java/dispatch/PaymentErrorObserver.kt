package dispatch

import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment

/** A gateway error code from the e-Transfer request: the service-unavailable dialog. */
class PaymentErrorObserver(private val fragment: ReviewPaymentFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.showServiceUnavailableDialog()
    }
}
