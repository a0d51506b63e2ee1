package app.ptp.alert

import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler
import app.api.ApiError
import app.api.ApiException

/**
 * Callback for payment creation/status check responses.
 *
 * Handles success and failure scenarios, updating respective LiveData.
 *
 * @param viewModel ViewModel to update with results
 */
internal class PaymentStatusCallback(private val viewModel: BrilaNixViewModel) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        // Loading is cleared first on both paths, so the indicator never stays up after a
        // response.
        viewModel.isLoading.value = false
        viewModel.paymentSucceeded.setValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.isLoading.value = false

        if (throwable is ApiException) {
            // Other ApiException codes set genericError to true.
            if (throwable.errorCode == 885 || throwable.errorCode == 855) {
                viewModel.alreadyPaidError.setValue(true)
            } else viewModel.genericError.setValue(true)
        } else if (throwable is ApiError) {
            CardActivationErrorHandler.postErrorCode(throwable, viewModel.errorMessageId)
            // Posts the error code and sets genericError to false, unlike the fallback branch
            // below.
            viewModel.genericError.setValue(false)
        } else {
            viewModel.genericError.setValue(true)
        }
    }
}
