/*
 * Adapts an account lookup to a composite Boolean callback: a successful fetch always reports
 * false, and a failure reaches the caller as a Throwable carrying the SDK error text. Before that
 * failure is passed on, it is reported to analytics under accounts.getAccountInfo, except when the
 * error code is the unauthorized-user one.
 */
package app.gigya

import app.callbacks.CallbackFactory
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AccountInfoCallback2(private val callback: CallbackFactory.CompositeCallback<Boolean>, private val client: GigyaClient) : GigyaCallback<Account2>() {
    override fun onSuccess(ctcGigyaAccount: Account2) {
        // The fetched account is never examined, so every success yields false.
        callback.onSuccess(false)
    }

    override fun onError(gigyaError: GigyaError) {
        // Code 403005 is not reported to analytics.
        if (gigyaError.errorCode == PasswordException.ERROR_CODE_UNAUTHORIZED_USER) {
            // An unauthorized user's failure reaches the caller unreported.
            callback.onFailure(Throwable(gigyaError.toString()))
        } else {
            val exception: AccountInfoException = AccountInfoException(gigyaError.statusCode, gigyaError.errorCode)
            client.reportError(exception, "accounts.getAccountInfo", exception.statusCode.toString(), exception.errorCode.toString(), gigyaError.localizedMessage)
            callback.onFailure(Throwable(gigyaError.toString()))
        }
    }
}
