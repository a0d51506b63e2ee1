/*
 * Maps the outcome of the card authentication request onto PinViewModel LiveData: a success is
 * posted to authResult, an ApiError goes to CardActivationErrorHandler.postErrorCode with
 * errorCode and sets errorFlag false, and any other failure sets errorFlag true.
 */
package app.navigation2

import app.api.ApiError
import app.cardactivation.CardActivationErrorHandler
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto
import com.newrelic.agent.android.instrumentation.Instrumented
import app.callbacks.ResultCallback

@Instrumented
class AuthCallback(val viewModel: PinViewModel) : ResultCallback<Any> {
    override fun onFailure(t: Throwable) {
        if (t is ApiError) {
            CardActivationErrorHandler.postErrorCode(t, viewModel.errorCode)
            viewModel.errorFlag.postValue(false)
        } else {
            viewModel.errorFlag.postValue(true)
        }
    }

    override fun onSuccess(response: Any?) {
        // The cast requires the response to be an AuthenticateCardResponseDto.
        this.viewModel.authResult.postValue(response as AuthenticateCardResponseDto)
    }
}
