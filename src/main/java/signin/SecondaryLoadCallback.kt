/*
 * Refreshes the view model's user settings once a load that returns Unit succeeds. Any other
 * result type throws at the cast, and a failure is only logged.
 */
package signin

import app.callbacks.ResultCallback
import logging.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SecondaryLoadCallback(private val viewModel: SignInViewModel) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        result as Unit
        viewModel.userSettings.refresh()
    }

    override fun onFailure(throwable: Throwable) {
        AppLogger.d(throwable.message)
    }
}
