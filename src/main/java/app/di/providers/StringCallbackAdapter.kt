/*
 * Forwards each String success or failure unchanged to the wrapped composite callback, adapting it
 * to the ResultCallback interface.
 */
package app.di.providers

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback

class StringCallbackAdapter(
    val delegate: CallbackFactory.CompositeCallback<String>,
) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }

    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }
}
