/*
 * Posts fetched payment info into the view model's LiveData on success, so observers get it on the
 * main thread; a failure posts nothing.
 */
package app.makepayment

import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo

class PaymentInfoCallback(
    val viewModel: MakePaymentViewModel
) : ResultCallback<PaymentInfo> {

    override fun onFailure(throwable: Throwable) {
    }

    override fun onSuccess(paymentInfo: PaymentInfo) {
        viewModel.paymentInfoLiveData.postValue(paymentInfo)
    }
}
