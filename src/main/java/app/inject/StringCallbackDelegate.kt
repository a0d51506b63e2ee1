/*
 * Relays every string result and failure unchanged to a PinStringCallback, so a
 * ResultCallback<String> producer can report to it.
 */
package app.inject

import app.callbacks.ResultCallback
import app.injection.PinStringCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringCallbackDelegate(val listener: PinStringCallback) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        listener.onSuccess(result)
    }
}
