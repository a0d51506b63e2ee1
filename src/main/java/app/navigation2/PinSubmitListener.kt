/*
 * On a submit tap, runs validatePin, and if it passes, posts an analytics event and encrypts the
 * typed PIN with RsaCrypto, using the fragment's third bundle value as the key. It then sends the
 * result as pinCipherText to the authenticateCardholder endpoint, along with the card number and
 * expiry date. The reply goes to a combined callback: the loading callback drives the view model's
 * loading LiveData, and AuthCallback posts the result or the error.
 */
package app.navigation2

import android.view.View
import app.callbacks.CallbackFactory
import app.di.account.AuthenticateCardCallback
import app.crypto.RsaCrypto
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

class PinSubmitListener(val fragment: NorteToPinEntryFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = fragment
        val key = "${fragment.bundleThird}"
        // A failed validation sends no request and posts no event.
        if (fragment.validatePin()) {
            DashboardMessages.postText("cdp_enrolment_step2_continue_android", (fragment.viewModel as PinViewModel).analyticsBus)
            val encryptedKey = RsaCrypto.encrypt(fragment.binding.pinInput.inputText.toString(), key)
            val fViewModel = fragment.viewModel as PinViewModel
            val cardNumber = fragment.bundleFirst
            val expiryDate = fragment.bundleSecond
            val repository = fViewModel.repository
            val resultCallback = CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(fViewModel.loading), AuthCallback(fViewModel))
            // Backslashes from JSON escaping are stripped from the request body
            val jsonBody = JSONObjectInstrumentation.toString(JSONObject().also { it.put("pinCipherText", encryptedKey) }).replace("\\", "")
            repository.apiClient.sendRequest("mobile/v1/enroll/authenticateCardholder", jsonBody, cardNumber, expiryDate, AuthenticateCardCallback(resultCallback as CallbackFactory.CompositeCallback<AuthenticateCardResponseDto>))
        }
    }

}
