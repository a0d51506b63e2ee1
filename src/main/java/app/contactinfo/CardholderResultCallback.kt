package app.contactinfo

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto

/** The hub's first cardholder look-up: the record to show, or the failure. */
class CardholderResultCallback(private val viewModel: ContactInfoViewModel) : ResultCallback<RetrieveCardholderDto> {
    override fun onSuccess(value: RetrieveCardholderDto) {
        viewModel.cardholderData.postValue(value)
    }

    override fun onFailure(e: Throwable) {
        viewModel.cardholderLoaded.postValue(true)
    }
}
