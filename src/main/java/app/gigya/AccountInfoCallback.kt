/*
 * Adapts a raw Gigya API response to the app's composite callback. On success it parses the body
 * into a finalize-registration model and forwards that model's session information. Any error
 * becomes a RegistrationRequiredError that keeps only the status and error codes.
 */
package app.gigya

import app.callbacks.CallbackFactory
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import registration.model.FinalizeRegistrationResponse
import registration.model.SessionInformation

@Instrumented
class AccountInfoCallback(
    val callback: CallbackFactory.CompositeCallback<SessionInformation?>
) : GigyaCallback<GigyaApiResponse>() {

    override fun onSuccess(gigyaApiResponse: GigyaApiResponse) {
        // If parsing gives null, onSuccess receives null session information instead of failing.
        val model = gigyaApiResponse.parseTo(FinalizeRegistrationResponse::class.java)
        callback.onSuccess(model?.sessionInformation)
    }

    override fun onError(gigyaError: GigyaError) {
        val error = RegistrationRequiredError(
            gigyaError.statusCode,
            gigyaError.errorCode
        )
        callback.onFailure(error)
    }
}
