/*
 * Turns the result of a contacts request into updates on NotifyMeViewModel. Success posts true to
 * contactsSaved. Failure posts false there and an error code to enrolErrorCode, and sends an
 * analytics event only for an ApiError.
 */
package app.notifyme2

import analytics.events.NotifyMeAlertApiEvents
import app.api.ApiError
import app.callbacks.ResultCallback

class AlertContactsCallback(val viewModel: NotifyMeViewModel): ResultCallback<String> {
    /** process successful response */
    override fun onSuccess(value: String) {
        viewModel.contactsSaved.postValue(true)
    }

    /** process error response by posting errorCode from error */
    override fun onFailure(throwable: Throwable) {
        viewModel.contactsSaved.postValue(false)
        if (throwable is ApiError) {
            viewModel.analyticsEventBus.dispatchToOthers(NotifyMeAlertApiEvents("NotifyErr_MainAlertContacts_Error", throwable.errorCode))
            viewModel.enrolErrorCode.postValue(throwable.errorCode)
        }else {
            // Any throwable that is not an ApiError posts 0 instead of a code.
            viewModel.enrolErrorCode.postValue(0)
        }

    }


}
