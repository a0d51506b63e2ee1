package app.notifyme2

import analytics.events.NotifyMeAlertApiEvents
import app.api.ApiError
import app.callbacks.ResultCallback

/** Result of the notify-me ENROL request: enrolled, or the error code (0 when not an ApiError). */
class EnrolCallback(val viewModel: NotifyMeViewModel) : ResultCallback<String> {

    override fun onSuccess(value: String?) {
        viewModel.enrolled.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.enrolled.postValue(false)
        if (throwable is ApiError) {
            viewModel.analyticsEventBus.dispatchToOthers(NotifyMeAlertApiEvents("NotifyErr_MainAlertPref_Error", throwable.errorCode))
            viewModel.enrolErrorCode.postValue(throwable.errorCode)
        } else {
            viewModel.enrolErrorCode.postValue(0)
        }
    }
}
