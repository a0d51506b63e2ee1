/*
 * Follows a successful verification call. On success it finalizes registration with the session's
 * regToken and hands that reply to VerifyCodeSessionCallback. On error it passes the error
 * straight to the verify-code callback.
 */
package app.gigya

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.tfa.resolvers.VerifyCodeResolver
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FinalizeRegistrationCallback(
    private val session: TfaSession,
    private val callback: VerifyCodeResolver.ResultCallback
) : GigyaCallback<GigyaApiResponse>() {
    /**
     * The response body is ignored; success alone triggers finalizeRegistration.
     */
    override fun onSuccess(obj: GigyaApiResponse?) {
        val params: MutableMap<String, Any?> = hashMapOf()
        params["regToken"] = session.regToken
        session.gigya.send(
            "accounts.finalizeRegistration",
            params,
            VerifyCodeSessionCallback(session, callback)
        )
    }

    override fun onError(gigyaError: GigyaError) {
        callback.onError(gigyaError)
    }
}
