/*
 * Forwards the outcome of a loyalty session update to VerifyEmailViewModel and clears its loading
 * flag on either outcome.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class LoyaltySessionUpdateCallback(private val viewModel: VerifyEmailViewModel, private val shouldNavigate: Boolean) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        AppLogger.e(throwable, "failed to update loyalty session")
        viewModel.loading.postValue(false)
        viewModel.error.postValue(true)
    }

    override fun onSuccess(data: String) {
        viewModel.loading.postValue(false)
        // Posts the shouldNavigate value given at construction; the returned data string is not
        // used.
        viewModel.isLoading.postValue(shouldNavigate)
    }

}
