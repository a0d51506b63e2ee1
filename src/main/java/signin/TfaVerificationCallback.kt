/*
 * Continues sign-in after a TFA code check. On success it records the event and signs in again
 * with the stored username and skipTfa flag, taking one of two paths depending on stayLoggedIn. On
 * failure it sends the error to a registration redirect, a wrong-code error or a general error,
 * which it shows through the view model's tfaState.
 */
package signin

import analytics.events2.AnalyticsEventName
import app.callbacks.CallbackFactory
import app.gigya.RegistrationRequiredError
import app.callbacks.ResultCallback
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TfaVerificationCallback(viewModel: SignInViewModel, username: String, password: String, stayLoggedIn: Boolean, skipTfa: Boolean) :
    ResultCallback<Any?> {
    private val viewModel: SignInViewModel
    private val username: String
    private val password: String
    private val stayLoggedIn: Boolean
    private val skipTfa: Boolean
    override fun onSuccess(result: Any?) {
        result as Unit
        val eventName = AnalyticsEventName.LOYALTY_TFA_SUCCESS
        viewModel.trackSignInEvent(eventName)
        if (!stayLoggedIn) {
            // Without stayLoggedIn, the password is not sent again. accountRepository.login runs
            // with SignInAttempt and a loading-state callback combined into one.
            val callback = CallbackFactory.combine(viewModel.SignInAttempt(username, skipTfa, stayLoggedIn), CallbackFactory.loadingCallback<Unit>(viewModel.loading))
            viewModel.accountRepository.login(skipTfa, callback as CallbackFactory.CompositeCallback<SignInResponse?>)
        } else {
            viewModel.signIn(username, password, skipTfa, stayLoggedIn)
        }
    }

    override fun onFailure(e: Throwable) {
        val state: TfaState = viewModel.tfaState
        if (e is RegistrationRequiredError) {
            // A registration-required error goes to the general sign-in error handling and records
            // no TFA event.
            viewModel.onSignInError(e)
            return
        }
        // Only the exact message "Invalid Code" counts as a wrong code. Any other message,
        // including null, is shown as a general error and tracked as a timeout.
        if ("Invalid Code" == e.message) {
            state.setCodeError("Invalid Code")
            state.setCodeError(null)
            viewModel.trackSignInEvent(AnalyticsEventName.LOYALTY_TFA_WRONG_CODE)
        } else {
            state.setErrorMessage(e.message)
            viewModel.trackSignInEvent(AnalyticsEventName.LOYALTY_TFA_TIMEOUT)
        }
    }

    init {
        this.viewModel = viewModel
        this.username = username
        this.password = password
        this.stayLoggedIn = stayLoggedIn
        this.skipTfa = skipTfa
    }
}
