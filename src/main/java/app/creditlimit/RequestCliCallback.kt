/*
 * Posts a RequestCliResponse to applicationResponse and then hasError true; a failure posts only
 * hasError false, leaving applicationResponse untouched. A result of another type throws before
 * either post.
 */
package app.creditlimit

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RequestCliResponse

class RequestCliCallback(private val viewModel: CreditLimitIncreaseViewModel) : ResultCallback<Any?> {

    override fun onSuccess(result: Any?) {
        val value = result as RequestCliResponse

        viewModel.applicationResponse.postValue(value)

        viewModel.hasError.postValue(true)
    }

    override fun onFailure(exception: Throwable) {
        viewModel.hasError.postValue(false)
    }

}
