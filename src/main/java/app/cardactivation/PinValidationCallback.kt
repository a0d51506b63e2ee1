/*
 * Fourth step. A successful PIN check yields the PIN hash. Both hashes, the transient reference id
 * and the stored login TMX session id go into the activateCard request, which ActivateCardCallback
 * answers. ApiError failures are posted to pinErrorMessage, and other failures to
 * genericErrorFlag.
 */
package app.cardactivation

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.bank.cardactivation_repository.model.ValidatePinDto
import app.api.ApiError
import app.model.request.ActivateCardRequest

class PinValidationCallback(
    private val viewModel: CardActivationViewModel,
    private val transientReferenceId: String,
    private val cvcSecHash: String
) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) =
        viewModel.run {
            val pinHash = (result as ValidatePinDto).secPinHash

            // userSettings.loginTMXSessionId is read when this callback fires, so it carries the
            // preference value at that moment rather than at the button click.
            cardActivationRepository.activateCard(
                activateCardRequest = ActivateCardRequest(
                    transientReferenceId = transientReferenceId,
                    secHashCvc = cvcSecHash,
                    secHashPin = pinHash,
                    tmxSessionId = userSettings.loginTMXSessionId
                ),
                callback = CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any?>(loading),
                    ActivateCardCallback(viewModel)
                )
            )
        }

    override fun onFailure(error: Throwable) =
        viewModel.run {
            if (error is ApiError) {
                CardActivationErrorHandler.postErrorCode(error, pinErrorMessage)
                genericErrorFlag.postValue(false)
            } else {
                genericErrorFlag.postValue(true)
            }
        }
}
