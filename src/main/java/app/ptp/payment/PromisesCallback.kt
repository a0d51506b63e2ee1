/*
 * Delivers loaded payment promises to the review view model and clears its loading flag either
 * way. A failure leaves promisesData unchanged.
 */
package app.ptp.payment

import app.callbacks.ResultCallback
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PromisesCallback(private val viewModel: PtpReviewViewModel) :
    ResultCallback<PaymentPromisesDto> {
    override fun onFailure(error: Throwable) {
        viewModel.loadingState.value = false
    }

    override fun onSuccess(data: PaymentPromisesDto) {
        viewModel.promisesData.value = data
        viewModel.loadingState.value = false
    }
}
