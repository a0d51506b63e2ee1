/*
 * Continues a deferred registration by calling signInRba with the stored session id, user name and
 * password as the encrypted credentials, the registration token as the rbaId and the remember-me
 * flag, whether the step before succeeded or failed.
 */
package account.auth

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class DeferredRegistrationCall constructor(
    private val owner: AccountRepository,
    private val sessionId: String,
    private val userName: String,
    private val password: String,
    private val regToken: String,
    private val rememberMe: Boolean,
    private val callback: CallbackFactory.CompositeCallback<SignInResponse?>
) : ResultCallback<Long> {
    /**
     * The user id is not used; TmxRbaSignInCallback receives the composite callback, so the
     * sign-in result reaches the original caller.
     */
    override fun onSuccess(userId: Long) {
        owner.accountNetworkClient.signInRba(
            sessionId = sessionId,
            encryptedUsername = userName,
            encryptedPassword = password,
            rbaId = regToken,
            trustDevice = rememberMe,
            callback = owner.TmxRbaSignInCallback(rememberMe, callback)
        )
    }

    /**
     * The throwable is dropped, and only the sign-in outcome is reported.
     */
    override fun onFailure(throwable: Throwable) {
        owner.accountNetworkClient.signInRba(
            sessionId = sessionId,
            encryptedUsername = userName,
            encryptedPassword = password,
            rbaId = regToken,
            trustDevice = rememberMe,
            callback = owner.TmxRbaSignInCallback(rememberMe, callback)
        )
    }
}
