package app.ptp.payment

import androidx.lifecycle.Observer
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment

/** A gateway error code from the e-Transfer request: the service-unavailable dialog. */
class PaymentErrorObserver(private val fragment: ReviewPtpPaymentFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.showServiceUnavailableDialog()
    }
}
