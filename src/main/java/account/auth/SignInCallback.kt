/*
 * Finishes sign-in once the timestamped profile arrives. The caller gets a SignInResponse first.
 * Then the profile is mapped to an account and sent to every repository listener. A profile
 * failure signs the user out before the error is forwarded.
 */
package account.auth

import account.dto.ProfileDto
import app.callbacks.ResultCallback
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SignInCallback(
    private val owner: AccountRepository,
    private val callback: ResultCallback<SignInResponse?>?,
    private val signInResponse: SignInResponse?
) : ResultCallback<ProfileDto> {
    override fun onSuccessAt(timestamp: Long, value: Any?) {
        val profileDto = value as ProfileDto
        // With isRbaEnabled, the response is built from the profile's email and languages.
        // Otherwise the response given at construction, possibly null, is passed on.
        if (owner.appSettings.isRbaEnabled) {
            callback?.onSuccess(
                SignInResponse(
                    profileDto.email,
                    profileDto.languages
                )
            )
        } else {
            callback?.onSuccess(signInResponse)
        }

        val account = AccountMapper.toAccount(profileDto, timestamp)
        owner.listeners.forEach(SetAccountAction(account))
    }

    override fun onFailure(throwable: Throwable) {
        owner.signOut(true)
        callback?.onFailure(throwable)
    }

    // Results are only delivered through onSuccessAt.
    override fun onSuccess(data: ProfileDto) {
        throw UnsupportedOperationException()
    }
}
