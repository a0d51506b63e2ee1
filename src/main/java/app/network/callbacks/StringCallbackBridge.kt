/*
 * Passes success strings and failures unchanged to the StringCallbackForwarder;
 * StringCallbackRelay in this package forwards its own calls into this class.
 */
package app.network.callbacks

import app.callbacks.ResultCallback
import app.di.providers.StringCallbackForwarder

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringCallbackBridge(private val delegate: StringCallbackForwarder) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }
}
