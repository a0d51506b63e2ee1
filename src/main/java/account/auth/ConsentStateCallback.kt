/*
 * Moves the shared authentication state flow to RegistrationCompleted when session information
 * arrives; the session data itself is not read, and a failure leaves the state unchanged.
 */
package account.auth

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import registration.model.SessionInformation

@Instrumented
internal class ConsentStateCallback(private val owner: AccountRepository) :
    ResultCallback<SessionInformation> {
    override fun onSuccess(data: SessionInformation) {
        owner.authenticationEventManager.stateFlow.value = AccountStateHolder.AccountState.RegistrationCompleted
    }

    override fun onFailure(throwable: Throwable) {
        /*Nothing to do on error*/
    }
}
