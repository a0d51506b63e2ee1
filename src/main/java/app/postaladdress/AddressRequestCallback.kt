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
        viewModel.submitSuccess.i(true)
        viewModel.loading.i(false)
    }

    override fun onFailure(error: Throwable) {
        viewModel.submitFailure.i(true)
        viewModel.loading.i(false)
        // ApiError details go to CardActivationErrorHandler. Any other failure leaves error code
        // 0.
        if (error is ApiError) {
            CardActivationErrorHandler.postErrorCode(error, viewModel.errorCode)
        } else {
            viewModel.errorCode.i(0)
        }
    }
}
