package dispatch

import app.callbacks.ResultCallback

/** The device profile for the e-Transfer request: its session id goes to tmxData; the profiler answers on its own thread. */
class ReviewTmxCallback(private val viewModel: ReviewPaymentViewModel) : ResultCallback<String> {
    override fun onFailure(error: Throwable) {
        viewModel.loading.postValue(false)
    }

    override fun onSuccess(data: String) {
        viewModel.tmxData.postValue(data)
        viewModel.loading.postValue(false)
    }
}
