package app.creditlimit

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto

class JobDescriptionCallback(private val viewModel: CreditLimitIncreaseViewModel) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // A null or differently typed result throws before anything is stored or enabled.
        val value = result as JobDescriptionDto

        viewModel.setJobDescriptionLiveData(value)

        // Submit stays disabled once a description arrives. It is enabled only when the request
        // fails.
        viewModel.setSubmitEnabled(false)
    }

    override fun onFailure(exception: Throwable) {
        viewModel.setSubmitEnabled(true)
    }
}
