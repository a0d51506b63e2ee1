/*
 * Turns a raw string result into a RetrieveAlertContactsResponse for the relay: successes are
 * converted before being forwarded, and failures pass straight through.
 */
package app.network.callbacks

import app.callbacks.ResultCallback
import app.di.providers.AlertContactsCallbackRelay
import app.util.json.convertObjectToObject

import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse

import com.newrelic.agent.android.instrumentation.Instrumented

import java.text.ParseException

@Instrumented
class AlertContactsCallbackParser(private val delegate: AlertContactsCallbackRelay) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        try {
            delegate.onSuccess(data.convertObjectToObject(RetrieveAlertContactsResponse::class.java))
        } catch (e: ParseException) {
            delegate.onFailure(e)
        }
    }

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }
}
