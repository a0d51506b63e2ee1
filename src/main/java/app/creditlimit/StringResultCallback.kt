package app.creditlimit

import app.callbacks.ResultCallback

class StringResultCallback(private val viewModel: CreditLimitIncreaseViewModel) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // A null or non-String result throws, which leaves progress unchanged.
        result as String
        viewModel.setProgress(true)
    }

    override fun onFailure(exception: Throwable) {
        viewModel.setProgress(false)
        viewModel.setIsUpdateError(true)
    }
}
