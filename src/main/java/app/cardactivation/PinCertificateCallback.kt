/*
 * Third step. With the PIN certificate from the server, it encrypts the entered PIN through
 * RsaCrypto, sends validatePin with the transient reference id, and hands the CVC hash on to
 * PinValidationCallback. Failures stop the chain and route ApiError codes into pinErrorMessage.
 */
package app.cardactivation

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.crypto.RsaCrypto
import ca.renlerix.bank.cardactivation_repository.model.PinCertificateDto
import app.api.ApiError
import app.model.request.ValidatePinRequest

class PinCertificateCallback(
    private val enteredPin: String,
    private val viewModel: CardActivationViewModel,
    private val transientReferenceId: String,
    private val secHashCVC: String
) :
    ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {

        // The cast requires a PinCertificateDto. Its pinCertificate is the second argument to
        // RsaCrypto.encrypt, and enteredPin is used nowhere else in this class.
        val pinCert = (result as PinCertificateDto).pinCertificate

        (viewModel.run {
            // The CVC hash is not sent with this request; it only rides along in
            // PinValidationCallback for the final activation request.
            cardActivationRepository.validatePin(
                validatePinRequest = ValidatePinRequest(
                    transientReferenceId = transientReferenceId,
                    encryptedPIN = RsaCrypto.encrypt(enteredPin, pinCert)
                ),
                callback = CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any?>(loading),
                    PinValidationCallback(
                        viewModel = this,
                        transientReferenceId = transientReferenceId,
                        cvcSecHash = secHashCVC
                    )
                )
            )
        })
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
