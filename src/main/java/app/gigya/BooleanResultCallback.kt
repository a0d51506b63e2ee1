/*
 * Reports any SDK response as true to a code-validation callback, without reading the response
 * body. Any SDK error becomes a Throwable built from the error's string form.
 */
package app.gigya

import account.auth.AccountRepository
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BooleanResultCallback(private val callback: AccountRepository.ValidateCodeCallback) : GigyaCallback<GigyaApiResponse>() {
    override fun onSuccess(gigyaApiResponse: GigyaApiResponse?) {
        callback!!.onSuccess(true)
    }

    override fun onError(gigyaError: GigyaError?) {
        // A null error still yields a Throwable, whose message is "null".
        val throwable = Throwable(gigyaError.toString())
        callback!!.onFailure(throwable)
    }
}
