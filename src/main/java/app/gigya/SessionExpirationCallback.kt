/*
 * Reads a session expiration value from a Gigya response and hands it to a ResultCallback<Long>.
 * On error it builds a CdsException, reports it to the GigyaClient under accounts.getPolicies,
 * then calls onFailure.
 */
package app.gigya

import app.callbacks.ResultCallback
import app.cds.CdsException
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class SessionExpirationCallback internal constructor(
    private val analyticsReporter: GigyaClient,
    private val expirationCallback: ResultCallback<Long>
) : GigyaCallback<GigyaApiResponse>() {

    companion object {

        private const val PLUGINS_KEY = "gigyaPlugins"
        private const val EXPIRATION_KEY = "sessionExpiration"
    }

    override fun onError(gigyaError: GigyaError) {
        // The Gigya errorCode fills httpResponseStatusCode and the error data becomes the message;
        // cdsResponse stays null, so the reported string is "null".
        val expirationException = CdsException(
            gigyaError.errorCode,
            gigyaError.data
        )

        analyticsReporter.reportError(
            expirationException,
            "accounts.getPolicies",
            expirationException.httpResponseStatusCode.toString(),
            expirationException.cdsResponse.toString(),
            "onPendingVerification")
        expirationCallback.onFailure(expirationException)
    }

    override fun onSuccess(gigyaApiResponse: GigyaApiResponse) {
        // 7200 stays as the result when the JSON does not parse, lacks gigyaPlugins, or has no
        // numeric sessionExpiration, because each case throws JSONException, which is only
        // printed.
        var lengthOfAge = 2L * 3600L
        try {
            val origResponse = JSONObject(gigyaApiResponse.asJson())
            val pluginsResponse = origResponse.getJSONObject(PLUGINS_KEY)
            lengthOfAge = pluginsResponse.getLong(EXPIRATION_KEY)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        expirationCallback.onSuccess(lengthOfAge)
    }
}
