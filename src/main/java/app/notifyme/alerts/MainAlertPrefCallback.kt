/*
 * Reports the outcome of saving alert preferences through the view model's live data: success
 * posts true, while failure posts false and then an error code.
 */
package app.notifyme.alerts

import app.api.ApiError
import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MainAlertPrefCallback(val viewModel: NotifyMeAlertsViewModel) : ResultCallback<String?> {
    override fun onSuccess(result: String?) {
        viewModel.savePreferencesSuccess.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.savePreferencesSuccess.postValue(false)
        // An ApiError is tracked with its code and handed to the shared error handler; any other
        // throwable posts 0.
        if (throwable is ApiError) {
            val exception = throwable
            viewModel.trackErrorEvent(exception.errorCode, "NotifyErr_MainAlertPref_Error")
            CardActivationErrorHandler.postErrorCode(exception, viewModel.errorCodeLiveData)
        } else {
            viewModel.errorCodeLiveData.postValue(0)
        }
    }
}
