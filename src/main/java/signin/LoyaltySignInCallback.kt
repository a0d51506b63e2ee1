/*
 * Signs in with the credentials decrypted from EncryptedFileStore, recording an
 * attempted-loyalty-sign-in event first. A result that is not Credentials throws at the cast, and
 * a failure is ignored, so no sign-in starts.
 */
package signin

import app.biometric.EncryptedFileStore
import credentials.Credentials
import analytics.events2.AnalyticsEventName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoyaltySignInCallback(private val viewModel: SignInViewModel) : EncryptedFileStore.ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        val credentials = result as Credentials
        val eventName = AnalyticsEventName.ATTEMPTED_LOYALTY_SIGN_IN
        viewModel.trackSignInEvent(eventName)
        viewModel.submitSignIn(credentials.userId, credentials.password, credentials.rememberMe, true)
    }

    override fun onFailure(error: Throwable) {
    }
}
