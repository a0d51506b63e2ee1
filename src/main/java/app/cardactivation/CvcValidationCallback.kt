/*
 * Second step of the activation chain. A successful CVC check yields the CVC hash, which is passed
 * with the PIN and transient reference id to PinCertificateCallback while the PIN certificate is
 * requested. A failure stops the chain, and ApiError codes land in cvcErrorMessage.
 */
package app.cardactivation

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.bank.cardactivation_repository.model.ValidateCVCDto
import app.api.ApiError

class CvcValidationCallback(
    private val viewModel: CardActivationViewModel,
    private val transientReferenceId: String,
    private val pin: String
) : ResultCallback<Any?> {

    /**
     * The result must be a ValidateCVCDto; a null or any other type makes the cast throw before
     * any request is sent.
     */
    override fun onSuccess(result: Any?) =
            (result as ValidateCVCDto).secHash.let { cvcSecHash ->
                viewModel.run {
                    cardActivationRepository.getCertificate(
                            callback = CallbackFactory.combine(
                                    CallbackFactory.loadingCallback<Any?>(loading),
                                    PinCertificateCallback(
                                            enteredPin = pin,
                                            viewModel = this,
                                            transientReferenceId = transientReferenceId,
                                            secHashCVC = cvcSecHash
                                    )
                            )
                    )
                }
            }

    override fun onFailure(error: Throwable) =
            viewModel.run {
                // Only an ApiError goes through CardActivationErrorHandler; any other throwable
                // just sets genericErrorFlag to true.
                if (error is ApiError) {
                    CardActivationErrorHandler.postErrorCode(error, cvcErrorMessage)
                    genericErrorFlag.postValue(false)
                } else {
                    genericErrorFlag.postValue(true)
                }
            }
}
