/*
 * First step after the button click. The transport key response supplies a certificate used to
 * encrypt the CVC, and validateCvc is called with the transient reference id while the PIN is
 * carried on to CvcValidationCallback. Each later step builds the next callback the same way, so
 * the order is transport key, CVC check, PIN certificate, PIN check, then activation.
 */
package app.cardactivation

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.crypto.RsaCrypto
import ca.renlerix.bank.cardactivation_repository.model.TransportKeyDto
import app.api.ApiError
import app.model.request.ValidateCvcRequest

class TransportKeyCallback(
    private val cardCvc: String,
    private val cardActivationViewModel: CardActivationViewModel,
    private val transientReferenceId: String,
    private val enteredPin: String
) : ResultCallback<Any?> {

    override fun onSuccess(result: Any?) =
        cardActivationViewModel.run {
            val transientKey = result as TransportKeyDto
            cardActivationRepository.validateCvc(
                validateCvcRequest = ValidateCvcRequest(
                        transientReferenceId = transientReferenceId,
                        encryptedCVC = RsaCrypto.encrypt(cardCvc, transientKey.transCertificate)
                ),
                callback = CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any?>(loading),
                    CvcValidationCallback(
                        viewModel = this,
                        transientReferenceId = transientReferenceId,
                        pin = enteredPin
                    )
                )
            )
        }

    /**
     * A failure here stops the chain before any PIN request is made; ApiError codes go to
     * cvcErrorMessage.
     */
    override fun onFailure(error: Throwable) =
        cardActivationViewModel.run {
            if (error is ApiError) {
                CardActivationErrorHandler.postErrorCode(error, cvcErrorMessage)
                genericErrorFlag.postValue(false)
            } else {
                genericErrorFlag.postValue(true)
            }
        }
}
