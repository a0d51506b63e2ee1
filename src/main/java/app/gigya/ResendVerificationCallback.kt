/*
 * Bridges the Gigya resendVerificationCode reply to the app's composite callback. Success delivers
 * Unit. Failure wraps the codes in a RegistrationRequiredError, reports it through the client, and
 * then fails the callback.
 */
package app.gigya

import app.callbacks.CallbackFactory
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ResendVerificationCallback(
    private val callback: CallbackFactory.CompositeCallback<Unit?>,
    private val client: GigyaClient
) : GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(gigyaApiResponse: GigyaApiResponse) {
        callback.onSuccess(Unit)
    }

    override fun onError(gigyaError: GigyaError) {
        val error = RegistrationRequiredError(
            gigyaError.statusCode,
            gigyaError.errorCode
        )
        // The error is reported before onFailure, so the report is made even if the caller's
        // failure handler throws.
        client.reportError(
            error,
            "accounts.resendVerificationCode",
            "${error.statusCode}",
            "${error.errorCode}",
            gigyaError.localizedMessage
        )
        callback.onFailure(error)
    }
}
