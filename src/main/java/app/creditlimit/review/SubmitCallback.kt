/*
 * Posts true on success and false on failure to updateResult; postValue allows calls from any
 * thread.
 */
package app.creditlimit.review

import app.callbacks.ResultCallback

class SubmitCallback(private val viewModel: CreditLimitReviewViewModel) : ResultCallback<String> {

    override fun onSuccess(result: String?) {
        viewModel.updateResult.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.updateResult.postValue(false)
    }
}
