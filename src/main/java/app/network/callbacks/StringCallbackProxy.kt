/*
 * Forwards each success string and failure, as received, to the injected StringCallbackWrapper,
 * adding no parsing, filtering or error handling of its own.
 */
package app.network.callbacks

import app.callbacks.ResultCallback
import app.di.providers.StringCallbackWrapper

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringCallbackProxy(private val delegate: StringCallbackWrapper) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }
}
