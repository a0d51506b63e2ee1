/*
 * Maps the SDK's verify-code outcomes onto the app's error-reporting callback. A resolved code
 * yields Unit, and an invalid code fails with a plain message. Errors are reported through
 * GigyaClient under the completeVerification endpoint before the callback fails.
 */
package app.gigya

import account.auth.AccountRepository
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.tfa.resolvers.VerifyCodeResolver
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class VerifyCodeCallback(
    val client: GigyaClient,
    private val callback: AccountRepository.ErrorReportingCallback<Unit?>
) : VerifyCodeResolver.ResultCallback {

    override fun onInvalidCode() {
        callback.onFailure(Throwable(message = "Invalid Code"))
    }

    override fun onResolved() {
        AppLogger.d("TFA: code resolved")
        callback.onSuccess(Unit)
    }

    override fun onError(gigyaError: GigyaError) {
        // A pending password change is passed on as a RegistrationRequiredError that includes the
        // registration token, so the caller receives that token.
        if (gigyaError.errorCode == RegistrationRequiredError.ERROR_CODE_PENDING_PASSWORD_CHANGE) {
            // This cast holds only when the error comes from VerifyCodeSessionCallback, which
            // always builds a TokenError. Any other GigyaError with this code throws
            // ClassCastException.
            val tokenError = gigyaError as TokenError
            val error = RegistrationRequiredError(
                tokenError.statusCode,
                tokenError.errorCode,
                tokenError.registrationToken
            )
            client.reportError(
                error,
                "accounts.tfa.email.completeVerification",
                "${gigyaError.statusCode}",
                "${gigyaError.errorCode}",
                gigyaError.localizedMessage
            )
            callback.onFailure(error)
        } else {
            val error = InvalidCodeError(
                gigyaError.statusCode,
                gigyaError.errorCode
            )

            client.reportError(
                error,
                "accounts.tfa.email.completeVerification",
                "${gigyaError.statusCode}",
                "${gigyaError.errorCode}",
                gigyaError.localizedMessage
            )
            // The caller does not get the reported InvalidCodeError. It gets a plain Throwable
            // holding the SDK error's text.
            callback.onFailure(Throwable(gigyaError.toString()))
        }
    }
}
