/*
 * Forwards failures unchanged and casts each success to a non-null EligibleCliResponse, so a null
 * or wrongly typed success throws at the cast.
 */
package app.injection

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.EligibleCliResponse

class EligibleCliCallback(private val callback: CompositeCallback<Any?>): ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onSuccess(o: Any?) {
        callback.onSuccess(o as EligibleCliResponse)
    }
}
