package app.ptp2

import app.api.ApiException
import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Callback of the payment request which updates the state of the [viewModel].
 */
@Instrumented
class PaymentRequestCallback(
    val viewModel: PtpPayNowViewModel
) : ResultCallback<BankPaymentInfo> {

    override fun onSuccess(data: BankPaymentInfo) {
        viewModel.paymentInfo.setValue(data)
        viewModel.loading.postValue(false)
    }

    override fun onFailure(throwable: Throwable) {
        // Loading is cleared before the error is checked, so every failure stops the indicator,
        // including non-API ones.
        viewModel.loading.postValue(false)
        // Only error codes 885 and 855 raise the card blocked flag

        viewModel.run {
            if (throwable is ApiException) {
                if (throwable.errorCode == 885 || throwable.errorCode == 855)
                    cardBlocked.postValue(true)
            }
        }
    }
}
