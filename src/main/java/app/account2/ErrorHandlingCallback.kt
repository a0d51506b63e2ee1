/*
 * Sets reasonSubmitted to true when the submission succeeds; on failure, only an ApiError goes to
 * CardActivationErrorHandler with errorCode, and any other throwable posts nothing.
 */
package app.account2

import app.api.ApiError
import app.cardactivation.CardActivationErrorHandler
import app.callbacks.ResultCallback

class ErrorHandlingCallback(val viewModel: ReportCardViewModel) : ResultCallback<String> {
    override fun onSuccess(result: String) {
        viewModel.reasonSubmitted.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        if (throwable is ApiError) {
            CardActivationErrorHandler.postErrorCode(throwable, viewModel.errorCode)
        }
    }
}
