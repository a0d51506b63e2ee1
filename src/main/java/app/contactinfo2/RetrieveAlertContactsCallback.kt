/*
 * Sends the result of an alert contacts retrieval to the view model: the response on success, and
 * an error code on failure.
 */
package app.contactinfo2

import app.api.ApiError
import app.cardactivation.CardActivationErrorHandler
import app.callbacks.ResultCallback

import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RetrieveAlertContactsCallback(private val viewModel: AlertContactsViewModel)  : ResultCallback<Any> {

     override fun onSuccess(result: Any?) {
        // The nullable cast lets a null result through as null, but it throws if the result is
        // some other type.
        val response = result as RetrieveAlertContactsResponse?
        viewModel.alertContacts.postValue(response)
        viewModel.loading.postValue(true)
     }

     override fun onFailure(throwable: Throwable) {
         viewModel.loading.postValue(false)
         // An ApiError is turned into a code by CardActivationErrorHandler; any other throwable
         // posts 0.
         if (throwable is ApiError) {
             CardActivationErrorHandler.postErrorCode(throwable, viewModel.errorCode)
         } else {
             viewModel.errorCode.postValue(0)
         }
     }

 }
