/*
 * Handles the Continue tap on the add-card step. When the fragment's card-number check and the
 * view model's security-code check both pass, it posts an analytics text, encrypts the card number
 * and the security code with RsaCrypto, and sends both cipher texts as a JSON body to the
 * validateCard endpoint. The reply comes back through ValidateCardCallback, which posts either the
 * response or an API error code into the view model.
 */
package norteto.addcard

import android.view.View
import app.callbacks.CallbackFactory
import app.crypto.RsaCrypto
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment
import ca.renlerix.bank.norteto_repository.model.ValidateCardResponseDto
import org.json.JSONObject

internal class CardContinueClickListener(private val fragment: NorteToAddCardInfoFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The security code is checked, and its error look refreshed, only after the card number
        // passes. A failing card number leaves the code field as it was and sends nothing.
        if (fragment.validateCardNumber()) {
            val viewModel = fragment.viewModel as NorteToAddCardViewModel
            // validateSecurityCode also updates the field's look: fewer than three characters
            // shows the empty-code error and stops the request here.
            if (viewModel.validateSecurityCode(
                    fragment.binding.ctbBankEditSecurityCode,
                    fragment.binding.ctbGenericErrorVerificationCode,
                    fragment.requireActivity()
            )) {
                DashboardMessages.postText(
                    "cdp_enrolment_step1_continue_android",
                    (fragment.viewModel as NorteToAddCardViewModel).analyticsEventBus
                )
                // The text watcher groups the digits by four, so "1234 5678" becomes "12345678"
                // before it is encrypted. Both cipher texts use cardholderName, which
                // ProfileInitiatedMapper sets from the initiate response, so that response must
                // arrive before Continue can build a request.
                val encryptedPan = RsaCrypto.encrypt(
                    fragment.binding.cardNumberLayout.inputText.toString()
                        .replace(" ", ""), fragment.cardholderName
                )
                val encryptedCvc = RsaCrypto.encrypt(
                    fragment.binding.ctbBankEditSecurityCode.text.toString(),
                    fragment.cardholderName
                )
                val cardViewModel = fragment.viewModel as NorteToAddCardViewModel
                val cardNumber = fragment.cardNumber
                val cardExpiry = fragment.cardExpiry
                val callback = CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any>(cardViewModel.loading),
                    ValidateCardCallback(cardViewModel)
                )
                val json = JSONObject()
                json.put("panCipherText", encryptedPan)
                json.put("cvcCipherText", encryptedCvc)
                // Strip the escaping backslashes JSONObject adds to the cipher texts
                val body = json.toString().replace("\\", "")
                // cardExpiry goes with the request. ProfileInitiatedMapper fills it with the jwt
                // from the initiate response.
                cardViewModel.norteToRepository.apiClient.sendRequest(
                    "mobile/v1/enroll/validateCard",
                    body,
                    cardNumber,
                    cardExpiry,
                    app.di.account.ValidateCardCallback(callback as CallbackFactory.CompositeCallback<ValidateCardResponseDto>)
                )
            }
        }
    }
}
