/*
 * Turns the outcome of the cardholder address update into view model state. Success raises
 * submitSuccess; failure raises submitFailure and fills errorCode. Both paths clear loading.
 */
package app.postaladdress

import app.api.ApiError
import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AddressRequestCallback(
    val viewModel: PostalAddressViewModel,
) : ResultCallback<String> {

    override fun onSuccess(result: String) {
        viewModel.submitSuccess.postValue(true)
        viewModel.loading.postValue(false)
    }

    override fun onFailure(error: Throwable) {
        viewModel.submitFailure.postValue(true)
        viewModel.loading.postValue(false)
        // An ApiError is handed to CardActivationErrorHandler, which posts its code; any other
        // throwable posts 0.
        if (error is ApiError) {
            CardActivationErrorHandler.postErrorCode(error, viewModel.errorCode)
        } else {
            viewModel.errorCode.postValue(0)
        }
    }
}
