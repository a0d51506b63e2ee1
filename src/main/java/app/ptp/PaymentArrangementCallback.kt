/*
 * Receives the result of createPaymentPromises and turns it into view model state. Both paths
 * clear isLoading, and success sets isSuccess. A failure is sorted by throwable type into session
 * expiry, a posted error code, or the showError flag.
 */
package app.ptp

import app.api.ApiError
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import app.api.ApiException
import app.cardactivation.CardActivationErrorHandler

@Instrumented
internal class PaymentArrangementCallback(private val viewModel: PaymentArrangementReviewViewModel) :
    ResultCallback<String> {
    override fun onSuccess(data: String) {
        viewModel.isLoading.value = false
        viewModel.isSuccess.value = true
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.isLoading.value = false
        if (throwable is ApiException) {
            // Only codes 885 and 855 flag session expiry; other ApiException codes set showError
            // to true.
            if (throwable.errorCode == 885 || throwable.errorCode == 855) viewModel.isSessionExpired.setValue(
                true,
            ) else viewModel.showError.value = true
        } else if (throwable is ApiError) {
            // An ApiError has its code posted into errorMessageResId and showError set to false,
            // so this error is reported through errorMessageResId rather than through showError.
            CardActivationErrorHandler.postErrorCode(
                throwable,
                viewModel.errorMessageResId,
            )
            viewModel.showError.value = false
        } else viewModel.showError.value = true
    }
}
