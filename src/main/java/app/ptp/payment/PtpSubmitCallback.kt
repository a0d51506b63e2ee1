/*
 * Ends a promise submission by clearing loading and setting confirmed. Failure has the same result
 * as success, so the flow moves on either way.
 */
package app.ptp.payment

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PtpSubmitCallback(private val viewModel: PtpReviewViewModel) : ResultCallback<String> {
    override fun onFailure(error: Throwable) {
        viewModel.confirmed.value = true
        viewModel.loadingState.value = false
    }

    override fun onSuccess(data: String) {
        viewModel.loadingState.value = false
        viewModel.confirmed.value = true
    }
}
