/*
 * Turns the result of the e-transfer request into PendingPaymentViewModel state. Success stores
 * the details, and failure sets one of the error LiveData flags or posts an error code. Both paths
 * set loadingState to false, which removes the loader drawn by PendingPaymentContent.
 */
package app.payment

import app.api.ApiError
import app.api.ApiException
import app.cardactivation.CardActivationErrorHandler
import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ETransferRequestCallback(private val viewModel: PendingPaymentViewModel) : ResultCallback<Any> {
    override fun onFailure(throwable: Throwable) {
        viewModel.loadingState.value = false
        if (throwable is ApiException) {
            // Only these two error codes are reported as a session error
            if (throwable.errorCode == 885 || throwable.errorCode == 855) {
                viewModel.sessionErrorLiveData.value = true
            } else {
                viewModel.generalErrorLiveData.value = true
            }
        } else if (throwable is ApiError) {
            // ApiError codes go to errorCodeLiveData. The general flag is set to false, so
            // PendingPaymentObserver shows no general dialog in this case.
            CardActivationErrorHandler.postErrorCode(throwable, viewModel.errorCodeLiveData)
            viewModel.generalErrorLiveData.value = false
        } else {
            viewModel.generalErrorLiveData.value = true
        }
    }

    override fun onSuccess(payload: Any?) {
        viewModel.eTransferDetails.value = payload as ETransferDetails
        viewModel.loadingState.value = false
    }
}
