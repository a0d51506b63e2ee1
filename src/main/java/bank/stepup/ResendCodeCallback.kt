/*
 * Reports the outcome of a resend request to the view model. Success posts true to resendSuccess
 * and ignores the result string. A failure posts the StepUpError's errorCode, or 0 for any other
 * throwable, to resendErrorCode.
 */
package bank.stepup

import app.callbacks.ResultCallback
import app.api.StepUpError

class ResendCodeCallback(private val viewModel: StepUpAuthViewModel) : ResultCallback<String> {
    override fun onSuccess(result: String?) {
        viewModel.resendSuccess.postValue(

            true,
        )
    }

    override fun onFailure(throwable: Throwable) {
        if (throwable is StepUpError) {
            viewModel.resendErrorCode.postValue(
                throwable.errorCode,
            )
        } else {
            viewModel.resendErrorCode.postValue(
                0,
            )
        }
    }
}
