/*
 * Adapts registration results: a success is only logged under the Registration tag and never
 * reaches the wrapped callback, while a failure is passed on unchanged, so the callback must be
 * non-null.
 */
package app.gigya

import account.auth.AccountRepository
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class RegisterCallback(private val callback: AccountRepository.RegistrationTokenCallback?) : ResultCallback<Void?> {
    override fun onSuccess(data: Void?) {
        AppLogger.tag("Registration")
        AppLogger.d("in Success")
    }

    override fun onFailure(throwable: Throwable) {
        callback!!.onFailure(throwable)
    }
}
