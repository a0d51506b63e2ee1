/*
 * Turns the string result of an alert preference call into a RetrieveAlertPreferenceResponse
 * before handing it to the relay, and passes failures through unchanged.
 */
package app.network.callbacks

import app.callbacks.ResultCallback
import app.di.providers.AlertPreferenceCallbackRelay
import app.util.json.convertObjectToObject

import ca.renlerix.bank.notifyme.network.model.retrievealertpref.RetrieveAlertPreferenceResponse

import com.newrelic.agent.android.instrumentation.Instrumented

import java.text.ParseException

@Instrumented
class AlertPreferenceCallbackParser(private val delegate: AlertPreferenceCallbackRelay) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        try {
            delegate.onSuccess(data.convertObjectToObject(RetrieveAlertPreferenceResponse::class.java))
        } catch (e: ParseException) {
            delegate.onFailure(e)
        }
    }

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }
}
