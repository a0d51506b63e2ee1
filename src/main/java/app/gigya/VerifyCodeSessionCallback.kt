/*
 * Final step of the verify-code chain. On success it reads sessionInfo from the
 * finalizeRegistration JSON, installs it as the Gigya session, and reports the code as resolved.
 * On any failure it wraps the error in a TokenError carrying the session's regToken.
 */
package app.gigya

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.session.SessionInfo
import com.gigya.android.sdk.tfa.resolvers.VerifyCodeResolver
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class VerifyCodeSessionCallback(
    private val session: TfaSession,
    private val callback: VerifyCodeResolver.ResultCallback
) : GigyaCallback<GigyaApiResponse>() {

    override fun onError(gigyaError: GigyaError) {
        // Carrying regToken lets VerifyCodeCallback rebuild a RegistrationRequiredError that
        // includes the token.
        val error = TokenError(
            session.regToken,
            gigyaError.errorCode,
            gigyaError.localizedMessage,
            gigyaError.callId
        )
        callback.onError(error)
    }

    @Suppress("DEPRECATION")
    override fun onSuccess(gigyaApiResponse: GigyaApiResponse) {
        val responseString = gigyaApiResponse.asJson()
        try {
            // A missing sessionInfo, sessionSecret or sessionToken throws JSONException, which is
            // handled by the catch below.
            val sessionInfoData = JSONObject(responseString)
                .getJSONObject("sessionInfo")
            session.gigya.setSession(
                SessionInfo(
                    sessionInfoData.getString("sessionSecret"),
                    sessionInfoData.getString("sessionToken")
                )
            )
            callback.onResolved()
        } catch (e: JSONException) {
            e.printStackTrace()
            // Parse failures go through onError, so the caller sees a TokenError with error code
            // 400 and the message "General error".
            onError(GigyaError(400, "General error", null))
        }
    }
}
