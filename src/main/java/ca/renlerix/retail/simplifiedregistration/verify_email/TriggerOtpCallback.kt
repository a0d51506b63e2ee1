/*
 * Handles the result of requesting an OTP code. On success it stores the returned string as the
 * view model's verificationToken, which submitOtpCode needs before it sends anything; on failure
 * it logs and raises error.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class TriggerOtpCallback(private val viewModel: VerifyEmailViewModel) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        viewModel.verificationToken = data
    }

    override fun onFailure(throwable: Throwable) {
        AppLogger.e(throwable, "Failed to trigger Gigya OTP code")
        viewModel.error.postValue(true)
    }
}
