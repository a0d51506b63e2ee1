/*
 * Passes string results and failures through unchanged to a TokenStringCallback, bridging it to
 * the ResultCallback<String> interface without any conversion.
 */
package app.inject

import app.callbacks.ResultCallback
import app.injection.TokenStringCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringForwardCallback(val listener: TokenStringCallback) :
        ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        listener.onSuccess(result)
    }
}
