/*
 * Turns the repository's reset-password outcome into a numeric result on the view model: 1 for
 * success, -1 when the failure is a ResetPasswordError.
 */
package app.resetpassword.actions

import app.callbacks.ResultCallback
import app.gigya.ResetPasswordError
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class ResetPasswordCallback(val viewModel: ResetPasswordViewModel) : ResultCallback<Unit> {

    override fun onSuccess(data: Unit) {
        AppLogger.d("Reset : success")
        viewModel.resultLiveData.value = 1
    }

    /**
     * Setting value directly requires these calls to arrive on the main thread.
     */
    override fun onFailure(throwable: Throwable) {
        AppLogger.w(throwable.message)
        // Any other failure type is only logged, so resultLiveData keeps its previous value.
        if (throwable is ResetPasswordError) {
            viewModel.resultLiveData.value = -1
            AppLogger.d("Reset : code = %d ", throwable.errorCode)
        }
    }
}
