/*
 * Passes each success or failure of the alert contacts retrieval unchanged to the composite
 * callback, so that callback can be used where a ResultCallback is required, as in
 * retrieveAlertContacts.
 */
package app.di.providers

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse

class AlertContactsCallbackRelay(
    val delegate: CallbackFactory.CompositeCallback<RetrieveAlertContactsResponse>,
) : ResultCallback<RetrieveAlertContactsResponse> {

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }

    override fun onSuccess(data: RetrieveAlertContactsResponse) {
        delegate.onSuccess(data)
    }
}
