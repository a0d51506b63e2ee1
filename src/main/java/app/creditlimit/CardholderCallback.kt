/*
 * Stores a retrieved cardholder record in cardholderInfo, then posts submitEmpStatusInfoValidated
 * true; a failure posts only false. A result that isn't a RetrieveCardholderDto throws before
 * either post.
 */
package app.creditlimit

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto

class CardholderCallback(private val viewModel: CreditLimitIncreaseViewModel) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        result as RetrieveCardholderDto

        viewModel.cardholderInfo.postValue(result)

        viewModel.submitEmpStatusInfoValidated.postValue(true)
    }

    override fun onFailure(exception: Throwable) {
        viewModel.submitEmpStatusInfoValidated.postValue(false)
    }
}
