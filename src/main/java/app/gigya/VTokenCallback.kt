/*
 * Extracts the vToken from an OTP trigger response and passes it to the caller. When the field is
 * missing or the body is not JSON, it delivers null instead of failing. SDK errors become a
 * Throwable built from the error's text.
 */
package app.gigya

import account.auth.AccountRepository
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class VTokenCallback(private val callback: AccountRepository.OtpTriggerCallback, private val client: GigyaClient) : GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(gigyaApiResponse: GigyaApiResponse) {
        val json: String? = gigyaApiResponse.asJson()
        var vToken: String? = null
        vToken = try {
            JSONObject(json).getString("vToken")
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        // The cast gives the ResultCallback<String?> form, so that a null vToken can be delivered
        // as a success.
        @Suppress("UNCHECKED_CAST")
        (callback as app.callbacks.ResultCallback<String?>).onSuccess(vToken)
    }

    override fun onError(gigyaError: GigyaError?) {
        callback!!.onFailure(Throwable(gigyaError.toString()))
    }
}
