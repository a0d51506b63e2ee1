/*
 * Forwards each success or failure carrying an alert preference response unchanged to the wrapped
 * composite callback, adapting it to the ResultCallback interface.
 */
package app.di.providers

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.bank.notifyme.network.model.retrievealertpref.RetrieveAlertPreferenceResponse

class AlertPreferenceCallbackRelay(
    val delegate: CallbackFactory.CompositeCallback<RetrieveAlertPreferenceResponse>,
) : ResultCallback<RetrieveAlertPreferenceResponse> {

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }

    override fun onSuccess(data: RetrieveAlertPreferenceResponse) {
        delegate.onSuccess(data)
    }
}
