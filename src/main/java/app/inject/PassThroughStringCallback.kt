/*
 * Relays string results and failures unchanged to a ConfirmationStringCallback, letting a
 * ResultCallback<String> producer drive that listener without any conversion.
 */
package app.inject

import app.callbacks.ResultCallback
import app.injection.ConfirmationStringCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PassThroughStringCallback(val listener: ConfirmationStringCallback) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        listener.onSuccess(result)
    }
}
