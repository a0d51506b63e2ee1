/*
 * Refreshes the view model's user settings after a profile load succeeds. A result other than
 * Account2 throws at the cast, and a failure is only logged.
 */
package signin

import app.callbacks.ResultCallback
import app.gigya.Account2
import logging.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProfileLoadCallback(private val viewModel: SignInViewModel) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        result as Account2
        viewModel.userSettings.refresh()
    }

    override fun onFailure(throwable: Throwable) {
        AppLogger.d(throwable.message)
    }
}
