/*
 * Narrows untyped ResultCallback results to a String CompositeCallback: failures pass through
 * unchanged, and successes are cast to String?, so null is allowed.
 */
package app.injection

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback

class ConfirmationStringCallback(private val callback: CompositeCallback<String>) : ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onSuccess(o: Any?) {
        callback.onSuccess(o as String?)
    }
}
