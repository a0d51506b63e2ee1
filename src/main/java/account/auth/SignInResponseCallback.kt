package account.auth

import app.callbacks.ResultCallback
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse

/**
 * This callback is used after Gigya.refreshJwt() is successfully called.
 *
 * The token refreshed by Gigya is then used to request a session with the backend.
 *
 * On failure, the user's gigya session is cleared.
 */
class SignInResponseCallback(
    private val repository: AccountRepository,
    private val callback: AccountRepository.TokenSignInCallback
) : ResultCallback<SignInResponse> {

    /**
     * Success and failure both report to the delegate of the TokenSignInCallback that started the
     * backend sign-in.
     */
    override fun onSuccessAt(timestamp: Long, value: Any?) {
        val signInResponse = value as SignInResponse
        repository.handleSignInSuccess(callback.delegate, signInResponse)
    }

    /**
     * Results arrive via onResult, so a plain onSuccess call is rejected.
     */
    override fun onSuccess(response: SignInResponse) {
        throw UnsupportedOperationException()
    }

    override fun onFailure(throwable: Throwable) {
        repository.handleSignInFailure(throwable, callback.delegate)
    }
}
