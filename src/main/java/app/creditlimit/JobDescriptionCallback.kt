/*
 * Posts a fetched job description to jobDescription and sets submitEnabled false; a failure only
 * posts submitEnabled true. A result that isn't a JobDescriptionDto throws before either post.
 */
package app.creditlimit

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto

class JobDescriptionCallback(private val viewModel: CreditLimitIncreaseViewModel) : ResultCallback<Any?> {

    override fun onSuccess(result: Any?) {
        val value = result as JobDescriptionDto

        viewModel.jobDescription.postValue(value)

        viewModel.submitEnabled.postValue(false)
    }

    override fun onFailure(exception: Throwable) {
        viewModel.submitEnabled.postValue(true)
    }
}
