package dispatch

import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import bellarix.interac.normalizeAmount
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment

/** Once the device profile gives its session id, the e-Transfer is requested for the reviewed amount ("$ 40.00" as "40.00"). */
class PaymentSubmitObserver(private val fragment: ReviewPaymentFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val viewModel = fragment.viewModel
        val data = fragment.args!!.paymentAmountData
        viewModel.loading.value = true
        viewModel.selnoMexClient.requestEtransfer(
            data.transientReference, normalizeAmount(data.amount), value, CallbackFactory.combine(ETransferRequestCallback(viewModel))
        )
    }
}
