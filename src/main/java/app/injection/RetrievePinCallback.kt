/*
 * Narrows untyped results to a RetrievePinResponse CompositeCallback: failures pass straight
 * through, and each success is cast to a non-null RetrievePinResponse, so null or another type
 * throws.
 */
package app.injection

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrievePinResponse

class RetrievePinCallback(private val callback: CompositeCallback<RetrievePinResponse>) : ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onSuccess(o: Any?) {
        callback.onSuccess(o as RetrievePinResponse)
    }
}
