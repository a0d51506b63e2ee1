/*
 * Handles the result of the finalise-registration request in the verify-email flow. On success it
 * shows progress and passes the returned session secret and token to the account repository's
 * restoreSession. The LoyaltySessionUpdateCallback it chains carries the same autoNavigate flag.
 * On failure it hides progress, logs the error and shows the error state.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger
import registration.model.SessionInformation

@Instrumented
class FinaliseRegistrationCallback(
    private val viewModel: VerifyEmailViewModel,
    private val autoNavigate: Boolean
) : ResultCallback<SessionInformation> {
    override fun onSuccess(sessionTokenInfo: SessionInformation) {
        AppLogger.d("VerifyEmailVM simplifiedFinalizeRegistration : Expires in ${sessionTokenInfo.expiresIn}")
        viewModel.progressVisibility.value = true
        viewModel.accountRepository.restoreSession(
            sessionTokenInfo.sessionSecret,
            sessionTokenInfo.sessionToken,
            LoyaltySessionUpdateCallback(
                viewModel = viewModel,
                shouldNavigate = autoNavigate
            )
        )
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.progressVisibility.value = false
        AppLogger.e(throwable, "failed to invoke finalise registration api")
        viewModel.errorVisibility.value = true
    }

}
