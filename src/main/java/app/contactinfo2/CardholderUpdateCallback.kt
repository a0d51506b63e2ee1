/*
 * Ends the chain that updateCardholder starts by posting the delete call's outcome to
 * cardholderUpdated: true on success, false on failure.
 */
package app.contactinfo2

import app.callbacks.ResultCallback

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardholderUpdateCallback(
    private val viewModel: AlertContactsViewModel
) : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        viewModel.cardholderUpdated.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.cardholderUpdated.postValue(false)
    }
}
