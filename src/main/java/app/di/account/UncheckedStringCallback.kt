package app.di.account

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback

// Forwards the response as is, a null one included.
class UncheckedStringCallback(private val callback: CompositeCallback<String?>) : ResultCallback<String?> {
    /**
     * Nothing is caught here, so an exception from the wrapped callback reaches the caller.
     */
    override fun onSuccess(value: String?) { callback.onSuccess(value) }
    override fun onFailure(throwable: Throwable) { callback.onFailure(throwable) }
}
