package app.ptp.payment

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TmxCallback(private val viewModel: PtpReviewViewModel) : ResultCallback<String> {
    // The profiler answers on its own thread, so the values are posted to the main thread.
    /**
     * On failure referenceIdData keeps its previous value; only loading is cleared.
     */
    override fun onFailure(error: Throwable) {
        viewModel.loadingState.postValue(false)
    }

    override fun onSuccess(data: String) {
        viewModel.referenceIdData.postValue(data)
        viewModel.loadingState.postValue(false)
    }
}
