/*
 * Reports a verification request's outcome in verifyResult: true on success whatever string comes
 * back, false on any failure.
 */
package edit_email_address.helpers

import com.newrelic.agent.android.instrumentation.Instrumented
import app.callbacks.ResultCallback

@Instrumented
class VerifyEmailCallback(private val viewModel: EditEmailViewModel) :
    ResultCallback<String> {

    override fun onSuccess(result: String?) = run { viewModel.verifyResult.value = true }
    override fun onFailure(e: Throwable) {
        viewModel.verifyResult.value = false
    }

}
