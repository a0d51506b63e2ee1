/*
 * Relays an account update result to a profile-load callback. On success the SDK account is passed
 * through unchanged. On failure the error is reported to analytics under accounts.setAccountInfo
 * and then delivered as a Throwable built from the error text.
 */
package app.gigya

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import signin.ProfileLoadCallback

@Instrumented
class AccountUpdateCallback(private val callback: ProfileLoadCallback, private val client: GigyaClient) : GigyaCallback<Account2>() {
    override fun onSuccess(ctcGigyaAccount: Account2) {
        callback.onSuccess(ctcGigyaAccount)
    }

    override fun onError(gigyaError: GigyaError) {
        val exception: AccountInfoException = AccountInfoException(gigyaError.getStatusCode(), gigyaError.getErrorCode())
        client.reportError(exception, "accounts.setAccountInfo", exception.statusCode.toString(), exception.errorCode.toString(), gigyaError.getLocalizedMessage())
        // The caller gets a plain Throwable, not the typed AccountInfoException sent to analytics.
        callback.onFailure(Throwable(gigyaError.toString()))
    }
}
