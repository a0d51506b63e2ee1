/*
 * Result callback that only logs the outcome of a reset: a debug line on success, and a warning
 * carrying the throwable's message on failure.
 */
package app.registration.verification

import app.callbacks.ResultCallback
import logging.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ResetPasswordCallback : ResultCallback<Unit> {
    override fun onSuccess(data: Unit) {
        AppLogger.d("Reset : success")
    }

    override fun onFailure(throwable: Throwable) {
        AppLogger.w(throwable.message)
    }
}
