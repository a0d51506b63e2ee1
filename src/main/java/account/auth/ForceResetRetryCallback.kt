package account.auth

import app.callbacks.ResultCallback
import app.dranevex.ResetPasswordCallback
import app.gigya.PasswordException

/**
 * Runs the forced password reset again once the previous call succeeds, or when it
 * fails with error code 403007. Other errors are passed to the callback.
 */
class ForceResetRetryCallback(
    private val repository: AccountRepository,
    private val token: String,
    private val callback: ResetPasswordCallback
) : ResultCallback<Unit> {

    /**
     * Success starts a new forceReset with the same token, which again looks up the account and
     * invalidates its password.
     */
    override fun onSuccess(obj: Unit) {
        repository.forceReset(token, callback)
    }

    override fun onFailure(throwable: Throwable) {
        if (throwable is PasswordException) {
            when (throwable.errorCode) {
                403007 -> repository.forceReset(token, callback)
                else -> callback.onFailure(throwable)
            }
        } else {
            callback.onFailure(throwable)
        }
    }
}
