/*
 * Hands each success and failure on to a StringCallbackBridge, which in turn forwards them
 * unchanged to its StringCallbackForwarder.
 */
package app.network.callbacks

import app.callbacks.ResultCallback

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringCallbackRelay(private val delegate: StringCallbackBridge) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }
}
