/*
 * Relays every string result and failure unchanged to an AccountStringCallback, so a
 * ResultCallback<String> producer can report to it.
 */
package app.inject

import app.callbacks.ResultCallback
import app.injection.AccountStringCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringPassCallback(val listener: AccountStringCallback) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        listener.onSuccess(result)
    }
}
