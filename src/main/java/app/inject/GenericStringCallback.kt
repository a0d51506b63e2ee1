/*
 * Forwards every success string and every failure throwable, unchanged, to another
 * ResultCallback<String>, with no parsing or error mapping.
 */
package app.inject

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GenericStringCallback(val listener: ResultCallback<String>) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        listener.onSuccess(result)
    }
}
