/*
 * Turns accounts.getJWT outcomes into JwtRefreshCallback results. A response containing id_token
 * yields that string. Every other outcome becomes a CdsException whose status comes either from
 * the response or from the SDK error code.
 */
package app.gigya

import app.cds.CdsException
import cds.CdsErrorResponse
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class IdTokenCallback(client: GigyaClient, private val callback: GigyaClient.JwtRefreshCallback) : GigyaCallback<GigyaApiResponse>() {
    private val tokenKey = "id_token"


    /**
     * A response without id_token is logged and reported to the caller as a failure.
     */
    override fun onSuccess(gigyaApiResponse: GigyaApiResponse) {
        val json: String? = gigyaApiResponse.asJson()
        try {
            // getString throws JSONException when id_token is absent or the body is not a JSON
            // object. That path keeps the response's own status code.
            val idToken = JSONObject(json).getString(tokenKey)
            callback.onSuccess(idToken)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onFailure(CdsException(gigyaApiResponse.statusCode, e.localizedMessage ?: "", null))
        }
    }

    override fun onError(gigyaError: GigyaError) {
        var cdsErrorResponse: CdsErrorResponse? = null
        // An invalid login ID or password maps to 401, and its message is kept in a
        // CdsErrorResponse. Codes longer than three characters are cut to their first three:
        // 403005 gives 403, and 500001 gives 500. Shorter codes pass through as they are. A
        // resulting 401 or 403 leads JwtRefreshCallback to end a valid session.
        val status = when {
            gigyaError.errorCode == PasswordException.ERROR_CODE_INVALID_LOGIN_ID_PASSWORD -> {
                cdsErrorResponse = CdsErrorResponse(null, gigyaError.localizedMessage, null, null, null)
                401
            }
            (gigyaError.errorCode.toString()).length > 3 -> {
                gigyaError.errorCode.toString().substring(0, 3).toInt()
            }
            else -> {
                gigyaError.errorCode
            }
        }
        val throwable = CdsException(status, gigyaError.localizedMessage ?: "", cdsErrorResponse)
        callback.onFailure(throwable)
    }
}
