/*
 * Relays each String success or failure, as is, to the wrapped composite callback so it can be
 * used as a ResultCallback.
 */
package app.di.providers

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback

class StringCallbackRelay(
    val delegate: CallbackFactory.CompositeCallback<String>,
) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }

    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }
}
