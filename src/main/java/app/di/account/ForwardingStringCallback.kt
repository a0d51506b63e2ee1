/*
 * Relays a string success or a failure from the request straight to the wrapped composite
 * callback, unchanged.
 */
package app.di.account

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback

class ForwardingStringCallback(private val callback: CompositeCallback<String>) : ResultCallback<String> {
    override fun onSuccess(value: String) { callback.onSuccess(value) }
    override fun onFailure(throwable: Throwable) { callback.onFailure(throwable) }
}
