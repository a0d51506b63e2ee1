package app.ptp2

import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import androidx.lifecycle.Observer

/**
 * Can be passed wherever a BankPaymentInfo consumer is needed, with no side effects.
 */
class PaymentInfoConsumer(val fragment: PtpPayNowFragment) :
    Observer<BankPaymentInfo> {

    override fun onChanged(data: BankPaymentInfo) {
        // The received payment info is not used here
    }

}
