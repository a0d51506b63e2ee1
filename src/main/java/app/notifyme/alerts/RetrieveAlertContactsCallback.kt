/*
 * Delivers the alert contacts result to NotifyMeAlertsViewModel. A success publishes the response
 * and sets alertContactsStatus true. A failure sets it false and stores an error code in
 * lastErrorCode: for an ApiError this is the API code, sent with an analytics event, and for
 * anything else it is 0.
 */
package app.notifyme.alerts

import app.api.ApiError
import app.callbacks.ResultCallback
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RetrieveAlertContactsCallback (
        private val viewModel: NotifyMeAlertsViewModel
) : ResultCallback<Any> {
    override fun onSuccess(result: Any?) {
        // A null result is published as null, and the status is still set true.
        val response = result as RetrieveAlertContactsResponse?
        viewModel.alertContactsResponseLiveData.postValue(response)
        viewModel.alertContactsStatus.postValue(true)
    }


    override fun onFailure(throwable: Throwable) {
        viewModel.alertContactsStatus.postValue(false)
        if (throwable is ApiError) {
            viewModel.trackErrorEvent(throwable.errorCode, "NotifyErr_RetAlertContacts_Error")
            viewModel.lastErrorCode = throwable.errorCode
        } else {
            viewModel.lastErrorCode = 0
        }
    }


}
