/*
 * Turns the result of the e-Transfer request into LiveData values on ReviewPaymentViewModel, which
 * the fragment's observers react to.
 */
package dispatch

import app.api.ApiError
import app.api.ApiException
import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferInfo

/** The answer to the e-Transfer request: the transfer, or the error that the review's observers show. */
class ETransferRequestCallback(private val viewModel: ReviewPaymentViewModel) : ResultCallback<ETransferInfo> {
    override fun onFailure(error: Throwable) {
        viewModel.loading.value = false
        // An ApiException with code 885 or 855 sets limitError. Any other code, and any error that
        // is neither an ApiException nor an ApiError, sets genericError.
        when (error) {
            is ApiException -> if (error.errorCode == 885 || error.errorCode == 855) viewModel.limitError.value = true else viewModel.genericError.value = true
            is ApiError -> {
                // For an ApiError, the code goes to errorCode through CardActivationErrorHandler,
                // and genericError is set to false.
                CardActivationErrorHandler.postErrorCode(error, viewModel.errorCode)
                viewModel.genericError.value = false
            }
            else -> viewModel.genericError.value = true
        }
    }

    override fun onSuccess(data: ETransferInfo) {
        // These calls use LiveData's value setter, which must run on the main thread; the transfer
        // is published before loading is cleared.
        viewModel.eTransferInfo.value = data
        viewModel.loading.value = false
    }
}
