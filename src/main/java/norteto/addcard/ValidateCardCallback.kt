/*
 * Routes the validate-card reply into the view model. A success posts the ValidateCardResponseDto
 * to validateCardResult, and an ApiError has its code posted to errorCode with loadingState set to
 * false.
 */
package norteto.addcard

import app.api.ApiError
import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler
import ca.renlerix.bank.norteto_repository.model.ValidateCardResponseDto

internal class ValidateCardCallback(private val viewModel: NorteToAddCardViewModel) :
    ResultCallback<Any> {
    override fun onFailure(th: Throwable) {
        if (th is ApiError) {
            CardActivationErrorHandler.postErrorCode(th as ApiError, viewModel.errorCode)
            viewModel.loadingState.postValue(false)
            return
        }
        // Any failure that isn't an ApiError posts true to loadingState and no error code.
        viewModel.loadingState.postValue(true)
    }

    override fun onSuccess(obj: Any) {
        viewModel.validateCardResult.postValue(obj as ValidateCardResponseDto)
    }
}
