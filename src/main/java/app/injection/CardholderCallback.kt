/*
 * Narrows untyped results to a RetrieveCardholderDto CompositeCallback: failures pass straight
 * through, and a success is cast to RetrieveCardholderDto?, so null passes but another type throws
 * ClassCastException.
 */
package app.injection

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto

class CardholderCallback(private val callback: CompositeCallback<RetrieveCardholderDto>) : ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onSuccess(o: Any?) {
        callback.onSuccess(o as RetrieveCardholderDto?)
    }
}
