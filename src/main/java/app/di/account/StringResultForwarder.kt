/*
 * Forwards the string result, or the failure, to the composite callback exactly as received,
 * without parsing it.
 */
package app.di.account

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback

class StringResultForwarder(private val callback: CompositeCallback<String>) : ResultCallback<String> {
    override fun onSuccess(value: String) {
        callback.onSuccess(value)
    }

    override fun onFailure(throwable: Throwable) { callback.onFailure(throwable) }
}
