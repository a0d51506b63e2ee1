/*
 * Reports a maintain-preferences save to NotifyMeAlertsViewModel. Success posts true to
 * alertPreferencesFailure. Failure posts false there and then an error code to errorCodeResult:
 * for an ApiError this goes through CardActivationErrorHandler with an analytics event, and for
 * any other throwable the code is 0.
 */
package app.notifyme.alerts

import app.api.ApiError
import app.cardactivation.CardActivationErrorHandler
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SavePreferencesCallback(
    private val viewModel: NotifyMeAlertsViewModel
) : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        val response = result as String?
        viewModel.alertPreferencesFailure.postValue(true)
    }


    override fun onFailure(throwable: Throwable) {
        viewModel.alertPreferencesFailure.postValue(false)
        if (throwable is ApiError) {
            viewModel.trackErrorEvent(
                throwable.errorCode,
                "NotifyErr_MainAlertPref_Error"
            )
            CardActivationErrorHandler.postErrorCode(
                throwable,
                viewModel.errorCodeResult
            )
        } else {
            viewModel.errorCodeResult.postValue(0)
        }
    }
}
