/*
 * Handles a click on the PIN change screen. It runs the fragment's three validators, then rechecks
 * the three inputs both directly and through the view model. Only when every check passes and a
 * PIN certificate is present does it RSA-encrypt the old and confirmed PINs with that certificate.
 * It then serializes them with the reference id through Gson and posts them to the update
 * endpoint, with a loading callback and PinUpdateCallback. If all fields are filled but the
 * certificate is empty, it dispatches the save event and shows the failure dialog instead.
 */
package bank.pin

import android.view.View
import analytics.events.BankChangePinEvent
import app.binding5.LoaderToolbarBinding
import app.crypto.RsaCrypto
import app.ui.base.BaseNavFragment
import app.cardholder.update.UpdatePinDto
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import app.callbacks.CallbackFactory
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Kind 0 handles save on the PIN change screen.
 */
class FragmentClickListener(
    val target: BaseNavFragment<*>,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ChangePinFragment
                // These run first, whatever the result of the checks below.
                fragment.validateOldPin()
                fragment.validateConfirmPin()
                fragment.validateNewPin()
                val viewModel = fragment.viewModel
                val binding: LoaderToolbarBinding = fragment.binding
                val content = binding.contentSection
                val oldPin = content.firstInput
                val newPin = content.secondInput
                val confirmPin = content.thirdInput
                // The checks run in this order: each field is non-empty with at least four
                // characters, new equals confirm as a number, and old differs from new. Next, the
                // three view model validators must return empty strings, and the certificate must
                // be non-empty. Because `&&` short-circuits, toInt runs only once the length
                // checks pass. For example, old "1111" with new and confirm "2222" passes every
                // check.
                if (oldPin.text!!.isEmpty().not() && oldPin.text!!.length >= 4 &&
                    newPin.text!!.isEmpty().not() && newPin.text!!.length >= 4 && confirmPin.text!!.isEmpty().not() && confirmPin.text!!.length >= 4 &&
                    newPin.text.toString().toInt() == confirmPin.text.toString().toInt() && oldPin.text.toString()
                        .toInt() != newPin.text.toString().toInt() &&
                    viewModel.validateCurrentPin(oldPin.text.toString(), newPin.text.toString()) == ""
                    && viewModel.validateConfirmPin(
                        oldPin.text.toString(),
                        newPin.text.toString()
                    ) == ""
                    && viewModel.validateNewPin(confirmPin.text.toString(), newPin.text.toString()) == "" &&
                        fragment.pinCertificate.length > 0
                ) {
                    fragment.viewModel.analyticsBus.dispatch(
                        BankChangePinEvent("Triangle_PINChange_Save")
                    )
                    val oldPinBinding: LoaderToolbarBinding = fragment.binding
                    // The confirm field equals the new PIN by the check above. The `!!` below
                    // throws if either encrypt call returns null.
                    val encryptedOldPin = RsaCrypto.encrypt(
                        oldPinBinding.contentSection.firstInput.text.toString(),
                        fragment.pinCertificate
                    )
                    val confirmPinBinding: LoaderToolbarBinding = fragment.binding
                    val encryptedNewPin = RsaCrypto.encrypt(
                        confirmPinBinding.contentSection.thirdInput.text.toString(),
                        fragment.pinCertificate
                    )
                    val updateViewModel = fragment.viewModel
                    val referenceId = fragment.transientReferenceId
                    val updatePinDto = UpdatePinDto(referenceId, encryptedOldPin!!, encryptedNewPin!!)
                    val networkClient = updateViewModel.networkClient
                    val callback = CallbackFactory.combine(
                        CallbackFactory.loadingCallback<Any>(updateViewModel.loading),
                        PinUpdateCallback(updateViewModel)
                    )
                    // Gson turns the DTO into JSON text, which JSONObject parses again to form the
                    // request body.
                    val json = Gson().toJson(updatePinDto)
                    // The gateway client sends it with the app's headers (fingerprint, locale, app name and version).
                    networkClient.employmentRepository.repository.post(
                        callback, "mobile/v1/account/l2/updatePIN", JSONObject(json)
                    )
                } else {
                    val errorBinding: LoaderToolbarBinding = fragment.binding
                    // Reached when any check fails, but it acts only when all three fields have
                    // text and no certificate is stored. In that case it dispatches the same event
                    // name as a successful save before showing the failure dialog. Any other
                    // failure does nothing here.
                    if (errorBinding.contentSection.firstInput.text!!.isNotEmpty() &&
                        fragment.binding.contentSection.secondInput.text!!
                            .isNotEmpty() && fragment.binding.contentSection.thirdInput.text!!
                            .isNotEmpty() && fragment.pinCertificate.length == 0
                    ) {
                        fragment.viewModel.analyticsBus.dispatch(
                            BankChangePinEvent("Triangle_PINChange_Save")
                        )
                        fragment.changePinFailureDialog.show()
                    }
                }
            }
            // No screen passes another kind: the OTP screen that verified here is not in this version.
            else -> Unit
        }
    }
}
