/*
 * Result callback for the job description request. Success publishes the DTO and clears
 * jobDescriptionError, while failure sets jobDescriptionError and keeps the last published
 * jobDescription.
 */
package app.employment

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto

internal class JobDescriptionCallback(private val viewModel: EmploymentInfoViewModel) :
        ResultCallback<Any?> {
    override fun onSuccess(data: Any?) {
        viewModel.jobDescription.setValue(data as JobDescriptionDto?)
        viewModel.jobDescriptionError.value = false
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.jobDescriptionError.value = true
    }
}
