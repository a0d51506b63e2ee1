/*
 * Wraps a String composite callback as a ResultCallback, passing every success and failure
 * straight through unchanged.
 */
package app.di.providers

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback

class StringCallbackWrapper(
    val delegate: CallbackFactory.CompositeCallback<String>,
) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }

    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }
}
