/*
 * Delivers a cardholder lookup to the view model: on success it posts the DTO first and then
 * retrieveStatus true.
 */
package app.account2

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import app.api.ApiException

class RetrieveCardholderCallback(val viewModel: ReportCardViewModel) : ResultCallback<RetrieveCardholderDto> {
    override fun onSuccess(result: RetrieveCardholderDto) {
        viewModel.cardholderInfo.postValue(result)
        viewModel.retrieveStatus.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        // ApiException codes 885 and 855 raise authRequiredEvent and leave retrieveStatus
        // untouched; every other failure posts retrieveStatus false.
        if (throwable is ApiException &&
            (throwable.errorCode == 885 || throwable.errorCode == 855)
        ) {
            viewModel.authRequiredEvent.postValue(true)
        } else {
            viewModel.retrieveStatus.postValue(false)
        }
    }
}
