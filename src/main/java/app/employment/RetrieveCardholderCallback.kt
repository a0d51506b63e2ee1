/*
 * Result callback for the cardholder request. Success publishes the DTO, even if null, and sets
 * cardholderLoaded to true. Failure either signals that authorization is needed or sets
 * cardholderLoaded to false.
 */
package app.employment

import androidx.lifecycle.MutableLiveData
import app.callbacks.ResultCallback
import app.api.ApiException
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto

/**
 * Internal Callbacks
 */
internal class RetrieveCardholderCallback(
    private val viewModel: EmploymentInfoViewModel
) : ResultCallback<Any?> {
    override fun onSuccess(data: Any?) {
        val response: RetrieveCardholderDto? = data as RetrieveCardholderDto?
        viewModel.cardholderInfo.value = response
        viewModel.cardholderLoaded.value = true
    }

    override fun onFailure(throwable: Throwable) {
        val netErrorLiveData: MutableLiveData<Boolean> = viewModel.cardholderLoaded
        if (throwable is ApiException) {
            // Only ApiException codes 855 and 885 lead to authorization, and they leave
            // cardholderLoaded unchanged. Any other code or exception type sets it to false.
            if (throwable.errorCode == 855 || throwable.errorCode == 885) {
                viewModel.authorizationRequired.value = true
            } else {
                netErrorLiveData.value = false
            }
        } else netErrorLiveData.value = false
    }
}
