/*
 * Publishes the cardholder lookup outcome to EnrolViewModel: success posts the DTO and then a true
 * loaded flag, failure posts only false.
 */
package app.estatement

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardholderCallback(private val viewModel: EnrolViewModel) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        // A null or differently typed result throws here, before anything is posted.
        val dto = result as RetrieveCardholderDto
        viewModel.cardholderData.postValue(dto)

        viewModel.cardholderLoaded.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.cardholderLoaded.postValue(false)
    }
}
