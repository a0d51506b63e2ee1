/*
 * Reports a code-validation outcome to the view model in the same way ResendCodeCallback reports
 * resends: true goes to validateSuccess, and a failure posts the StepUpError code, or 0 for any
 * other throwable, to validateErrorCode.
 */
package bank.stepup

import app.callbacks.ResultCallback
import app.api.StepUpError

class ValidateCodeCallback(private val viewModel: StepUpAuthViewModel) : ResultCallback<String> {
    override fun onSuccess(result: String?) {
        viewModel.validateSuccess.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        if (throwable is StepUpError) {
            viewModel.validateErrorCode.postValue(throwable.errorCode)
        } else {
            viewModel.validateErrorCode.postValue(0)
        }
    }
}
