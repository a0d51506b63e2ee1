/*
 * Forwards failures unchanged and casts each success to a non-null RequestCliResponse, so a null
 * or wrongly typed success throws at the cast.
 */
package app.injection

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RequestCliResponse

class RequestCliCallback(private val callback: CompositeCallback<Any?>) : ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onSuccess(o: Any?) {
        callback.onSuccess(o as RequestCliResponse)
    }
}
