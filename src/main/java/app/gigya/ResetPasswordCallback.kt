/*
 * Adapts the Gigya resetPassword reply to the app's result callback. Success yields Unit. An error
 * becomes a ResetPasswordError, which is reported through GigyaClient with the endpoint name and
 * codes before the callback fails.
 */
package app.gigya

import app.callbacks.ResultCallback
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ResetPasswordCallback(
    private val client: GigyaClient,
    private val callback: ResultCallback<Unit?>
) : GigyaCallback<GigyaApiResponse>() {

    override fun onSuccess(gigyaApiResponse: GigyaApiResponse) {
        callback.onSuccess(Unit)
    }

    override fun onError(gigyaError: GigyaError) {
        // Only the status and error codes are kept here; the SDK message goes only into the
        // report.
        val error = ResetPasswordError(
            gigyaError.statusCode,
            gigyaError.errorCode
        )
        client.reportError(
            error,
            "accounts.resetPassword",
            "${error.statusCode}",
            "${error.errorCode}",
            gigyaError.localizedMessage
        )
        callback.onFailure(error)
    }
}
