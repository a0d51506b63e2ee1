/*
 * Reports the outcome of an alert preference request to NotifyMeViewModel. stepUpVerified gets
 * true or false, and a failure also fills stepUpErrorCode.
 */
package app.notifyme2

import analytics.events.NotifyMeAlertApiEvents
import app.api.ApiError
import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler

class AlertPreferenceCallback(val viewModel: NotifyMeViewModel) : ResultCallback<String> {

    /** process successful response */
    override fun onSuccess(value: String) {
        viewModel.stepUpVerified.postValue(true)
    }

    /** process error response by posting errorCode from error */
    override fun onFailure(throwable: Throwable) {
        viewModel.stepUpVerified.postValue(false)
        if (throwable is ApiError) {
            viewModel.analyticsEventBus.dispatchToOthers(NotifyMeAlertApiEvents("NotifyErr_MainAlertPref_Error", throwable.errorCode))
            // Here the code reaches stepUpErrorCode through CardActivationErrorHandler rather than
            // being posted directly, after the analytics event is dispatched.
            CardActivationErrorHandler.postErrorCode(throwable, viewModel.stepUpErrorCode)
        } else {
            viewModel.stepUpErrorCode.postValue(0)
        }

    }
}
