package app.ptp.payment

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TmxCallback(private val viewModel: PtpReviewViewModel) : ResultCallback<String> {
    /**
     * On failure referenceIdData keeps its previous value; only loading is cleared.
     */
    override fun onFailure(error: Throwable) {
        viewModel.loadingState.value = false
    }

    override fun onSuccess(data: String) {
        viewModel.referenceIdData.value = data
        viewModel.loadingState.value = false
    }
}
