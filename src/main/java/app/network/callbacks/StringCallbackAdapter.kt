/*
 * Forwards success strings and failures to the StringCallbackRelay from the DI providers package,
 * without changing, parsing or filtering them.
 */
package app.network.callbacks

import app.callbacks.ResultCallback
import app.di.providers.StringCallbackRelay

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringCallbackAdapter(private val delegate: StringCallbackRelay) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }
}
