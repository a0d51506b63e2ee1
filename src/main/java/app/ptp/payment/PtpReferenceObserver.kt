package app.ptp.payment

import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment

/**
 * Once the device profile (TmxCallback) gives its session id, the e-Transfer is requested for the
 * review's amount; ETransferCallback posts the transfer to the view model.
 */
class PtpReferenceObserver(private val fragment: ReviewPtpPaymentFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val viewModel = fragment.viewModel
        val data = fragment.args.paymentAmountData
        viewModel.loadingState.value = true
        viewModel.selnoMexClient.requestEtransfer(
            data.transientReference,
            viewModel.formatAmount(data.amount),
            value,
            CallbackFactory.combine(ETransferCallback(viewModel))
        )
    }
}
