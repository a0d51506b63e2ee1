/*
 * Turns the result of a registration request into one navigation event on the view model. The pair
 * holds the registration token and a status code: status 0 leads to OTP, 403007 leads to password
 * reset, and any other code leads to RegistrationFailed, as does a thrown failure.
 */
package ca.renlerix.retail.simplifiedregistration.create_id

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import createid.CreateIdViewModel
import livedata.ext.Event2
import logging.AppLogger

@Instrumented

class CreateIdRegistrationCallback(
    private val viewModel: CreateIdViewModel,
    private val email: String
) : ResultCallback<Pair<String, Int>> {

    override fun onSuccess(data: Pair<String, Int>) {
        val (regToken, statusError) = data
        when (statusError) {
            403007 -> {
                viewModel.mutableEvents.value = Event2(CreateIdNavigation.NavigateToResetPassword(email, regToken))
            }
            0 -> {
                viewModel.mutableEvents.value = Event2(CreateIdNavigation.NavigateToOTP(email, regToken))
            }
            else -> {
                viewModel.mutableEvents.value = Event2(CreateIdNavigation.RegistrationFailed)
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        // Only the failure path logs; a non-zero status arriving in onSuccess is not logged.
        AppLogger.e(throwable, "failed to register user with email : $email")
        viewModel.mutableEvents.value = Event2(CreateIdNavigation.RegistrationFailed)
    }
}
