package app.brarodex

import app.api.ApiError
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails
import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler
import app.api.ApiException

class ETransferCallback(val viewModel: BraroDexPaymentViewModel) : ResultCallback<ETransferDetails> {
    /**
     * This callback is called when API return successful response.
     */
    override fun onSuccess(data: ETransferDetails) {
        // Details are stored before loading is cleared.
        viewModel.transferDetails.postValue(data)
        viewModel.loading.postValue(false)
    }

    /**
     * This callback is called when API return error response.
     */
    override fun onFailure(throwable: Throwable) {
        // Loading is cleared first, so every failure stops the loader.
        viewModel.loading.postValue(false)
        if (throwable is ApiException) {
            // Only these two codes mark the limit exceeded. Other ApiException codes set no error
            // state.
            if (throwable.errorCode == 885 || throwable.errorCode == 855) {
                viewModel.limitExceeded.postValue(true)
            }
        } else {
            // ApiError posts its code and hides the generic error; any other throwable shows it.
            if (throwable is ApiError) {
                CardActivationErrorHandler.postErrorCode(
                    throwable, viewModel.errorCode
                )
                viewModel.errorVisible.postValue(false)
            } else {

                //if e-transfer status retrieve api failure occurs show generic error.
                viewModel.errorVisible.postValue(true)
            }
        }
    }
}
