/*
 * Handles the account update made during a forced password reset. Success is logged and signals
 * Unit to the retry callback. Failure is logged and wrapped as a PasswordException holding the SDK
 * codes, then reported under accounts.setAccountInfo. The callback receives that same typed
 * exception, so its errorCode can be compared with the PasswordException constants.
 */
package app.gigya

import account.auth.ForceResetRetryCallback
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class ForceResetCallback(private val client: GigyaClient, private val callback: ForceResetRetryCallback?) : GigyaCallback<Account2>() {
    override fun onSuccess(ctcGigyaAccount: Account2) {
        AppLogger.d("ForceReset: in success: %s", ctcGigyaAccount.toString())
        callback!!.onSuccess(Unit)
    }

    override fun onError(gigyaError: GigyaError) {
        AppLogger.d("ForceReset : in error : %s. ", gigyaError.data)
        val exception: PasswordException = PasswordException(gigyaError.statusCode, gigyaError.errorCode)
        client.reportError(exception, "accounts.setAccountInfo", exception.statusCode.toString(), exception.errorCode.toString(), gigyaError.localizedMessage)
        callback!!.onFailure(exception)
    }
}
