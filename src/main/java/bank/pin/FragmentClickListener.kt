package bank.pin

import android.net.Uri
import android.view.View
import analytics.events.BankChangePinEvent
import app.api.JsonResponseCallback
import app.api.MainThreadResultCallback
import app.api.RequestUtil
import app.binding5.LoaderToolbarBinding
import app.core.otp.OtpVerificationFragment
import app.crypto.RsaCrypto
import app.ui.base.BaseNavFragment
import app.cardholder.update.UpdatePinDto
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import ca.renlerix.bank.employment_info.repository.UpdatePinCallback
import app.callbacks.CallbackFactory
import com.google.gson.Gson
import gateway.GatewayResponseHandler
import app.inject.StringPassCallback
import org.json.JSONObject
import java.util.Locale

/**
 * Kind 0 handles save on the PIN change screen. Any other kind verifies the OTP.
 */
class FragmentClickListener(
    val target: BaseNavFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ChangePinFragment
                // All three validators run first, so each field shows its own error even when no
                // request is sent.
                fragment.validateOldPin()
                fragment.validateConfirmPin()
                fragment.validateNewPin()
                val viewModel = fragment.getViewModel()
                val binding: LoaderToolbarBinding = fragment.binding
                val content = binding.contentSection
                val oldPin = content.oldPin
                val newPin = content.newPin
                val confirmPin = content.confirmPin
                // Each field needs at least 4 characters. New and confirm must be equal and old
                // must differ, compared as numbers, so leading zeros are ignored. Every validator
                // must return an empty string, and a certificate must be loaded. toInt throws on
                // non-digit text or values beyond Int range.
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
                    // This event is sent before the request. It is also sent when the certificate
                    // is missing.
                    fragment.getViewModel().analyticsBus.dispatch(
                        BankChangePinEvent("Triangle_PINChange_Save")
                    )
                    val oldPinBinding: LoaderToolbarBinding = fragment.binding
                    val encryptedOldPin = RsaCrypto.encrypt(
                        oldPinBinding.contentSection.oldPin.text.toString(),
                        fragment.pinCertificate
                    )
                    val confirmPinBinding: LoaderToolbarBinding = fragment.binding
                    // The new PIN is read from the confirm field. The condition above ensures it
                    // equals the new field numerically.
                    val encryptedNewPin = RsaCrypto.encrypt(
                        confirmPinBinding.contentSection.confirmPin.text.toString(),
                        fragment.pinCertificate
                    )
                    val updateViewModel = fragment.getViewModel()
                    val referenceId = fragment.transientReferenceId
                    // A null encryption result throws here, before any request is built.
                    val updatePinDto = UpdatePinDto(referenceId, encryptedOldPin!!, encryptedNewPin!!)
                    val networkClient = updateViewModel.networkClient
                    val callback = CallbackFactory.combine(
                        CallbackFactory.loadingCallback(updateViewModel.loadingLiveData),
                        PinUpdateCallback(updateViewModel)
                    )
                    val json = Gson().toJson(updatePinDto)
                    // JSONObject.toString writes each '/' as '\/'.
                    val body = JSONObject(json).toString()
                    // Strip the escape backslashes from the serialized body
                    val requestBody = body.replace("\\", "")
                    val clientHolder = networkClient.masClientHolder
                    val updateCallback = UpdatePinCallback(callback)
                    val client = clientHolder.client
                    val stringCallback = StringPassCallback(updateCallback)
                    val responseHandler = GatewayResponseHandler(client, stringCallback, stringCallback)
                    // This shared static callback is replaced on every save. It is set before the
                    // send below.
                    com.ca.mas.foundation.e_2.e = JsonResponseCallback(responseHandler)
                    val uri = Uri.Builder()
                        .encodedPath("mobile/v1/account/l2/updatePIN").build()

                    // The path is relative, with no leading slash, and is used as already encoded.
                    val requestBuilder = com.ca.mas.foundation.u_2.a_2(uri)
                    requestBuilder.c(com.ca.mas.foundation.w_2(requestBody))
                    requestBuilder.b(
                        "deviceFingerPrint",
                        RequestUtil.getDeviceFingerprint()
                    )
                    // Only the language part is sent, for example "en" for an English locale.
                    requestBuilder.b("locale", Locale.getDefault().language)
                    requestBuilder.b("Content-Type", "application/json")
                    requestBuilder.b("ctc-app-name", "triangle/mobile")
                    requestBuilder.b("ctc-app-version", "1.0.0")
                    requestBuilder.b("ctc-api-version", "v1")
                    com.ca.mas.foundation.e_2.a(requestBuilder.a(), MainThreadResultCallback(responseHandler))


                } else {
                    // Only reacts when all three fields hold text but no certificate is loaded.
                    // Other invalid input just keeps the validator errors.
                    val errorBinding: LoaderToolbarBinding = fragment.binding
                    if (errorBinding.contentSection.oldPin.text!!.isNotEmpty() &&
                        fragment.binding.contentSection.newPin.text!!
                            .isNotEmpty() && fragment.binding.contentSection.confirmPin.text!!
                            .isNotEmpty() && fragment.pinCertificate.length == 0
                    ) {
                        fragment.getViewModel().analyticsBus.dispatch(
                            BankChangePinEvent("Triangle_PINChange_Save")
                        )
                        fragment.changePinFailureDialog.show()
                    }
                }
            }
            else -> (target as OtpVerificationFragment).verifyOtp()
        }
    }
}
