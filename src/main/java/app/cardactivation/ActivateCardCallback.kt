/*
 * Ends the activation chain. A successful response is posted to activateCardResult. An ApiError is
 * turned into cardErrorMessage with genericErrorFlag set to false, and any other failure sets
 * genericErrorFlag to true.
 */
package app.cardactivation

import app.api.ApiError
import app.callbacks.ResultCallback
import ca.renlerix.bank.cardactivation_repository.model.ActivateCardResponseDto

class ActivateCardCallback(private val viewModel: CardActivationViewModel) :
    ResultCallback<Any?> {
    override fun onSuccess(result: Any?) =
        viewModel.run {
            activateCardResult.postValue(result as ActivateCardResponseDto)
        }

    override fun onFailure(error: Throwable) =
        viewModel.run {
            if (error is ApiError) {
                CardActivationErrorHandler.postErrorCode(error, cardErrorMessage)
                genericErrorFlag.postValue(false)
            } else {
                genericErrorFlag.postValue(true)
            }
        }
}
