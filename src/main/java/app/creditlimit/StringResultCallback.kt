/*
 * Posts submitLoading true when a String result arrives; a failure posts submitLoading false and
 * showToastError true. A non-String result throws ClassCastException first.
 */
package app.creditlimit

import app.callbacks.ResultCallback

class StringResultCallback(private val viewModel: CreditLimitIncreaseViewModel) : ResultCallback<Any?> {

    override fun onSuccess(result: Any?) {
        result as String
        viewModel.submitLoading.postValue(true)
    }

    override fun onFailure(exception: Throwable) {
        viewModel.submitLoading.postValue(false)
        viewModel.showToastError.postValue(true)
    }
}
