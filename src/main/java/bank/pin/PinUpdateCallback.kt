/*
 * Sends the PIN update result to the view model. Success posts pinUpdated true. An ApiError has
 * its code posted into errorCode and sets updateFailed false, while any other throwable sets
 * updateFailed true.
 */
package bank.pin

import app.api.ApiError
import app.cardactivation.CardActivationErrorHandler
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PinUpdateCallback(val viewModel: ChangePinViewModel) : ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        if (throwable is ApiError) {
            CardActivationErrorHandler.postErrorCode(throwable, viewModel.errorCode)
            viewModel.updateFailed.postValue(false)
        } else {
            viewModel.updateFailed.postValue(true)
        }
    }

    override fun onSuccess(result: Any?) {
        // A non-null result that is not a String makes this cast throw, and pinUpdated is then not
        // posted.
        val response = result as String?
        viewModel.pinUpdated.postValue(true)
    }
}
