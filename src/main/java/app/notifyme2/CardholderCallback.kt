/*
 * Bridges a network result into NotifyMeViewModel, casting a success payload to
 * RetrieveCardholderDto and storing it in the cardholder LiveData.
 */
package app.notifyme2

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto

class CardholderCallback(val viewModel: NotifyMeViewModel) : ResultCallback<Any> {
    override fun onFailure(throwable: Throwable) {
        viewModel.cardholderFailed.value = false
    }

    override fun onSuccess(data: Any) {
        viewModel.cardholder.value = data as RetrieveCardholderDto
    }
}
