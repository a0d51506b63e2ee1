/*
 * Sends the notify-me alert requests through the repository held by the injected client holder,
 * each as a POST with a small JSON body keyed by the transient reference. Each method wraps the
 * caller's composite callback in a ResultCallback relay, then wraps that relay in a bridge or
 * parser passed as the request's callback, so every result reaches the caller by the same path.
 * The two maintain calls report a String result, while the contacts retrieval reports a parsed
 * RetrieveAlertContactsResponse.
 */
package app.di.providers

import app.callbacks.CallbackFactory
import app.network.callbacks.AlertContactsCallbackParser
import app.network.callbacks.BankClientHolder
import app.network.callbacks.StringCallbackBridge
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import org.json.JSONException
import org.json.JSONObject

class NotifyMeAlertService(val bankNotifyMeRepository: BankClientHolder) {

    fun maintainAlertPreferences(
        transientRef: String,
        alertState: String,
        callback: CallbackFactory.CompositeCallback<String>,
    ) {
        // The forwarder is built before the body so that the catch block below can report a JSON
        // failure through the same callback the request uses.
        val callbackWrapper = StringCallbackForwarder(callback)
        bankNotifyMeRepository.repository.post(
            StringCallbackBridge(callbackWrapper),
            "mobile/v1/notifyme/maintainAlertPreferences",
            JSONObject().also {
                try {
                    it.put("transientReference", transientRef)
                    it.put("state", alertState)
                } catch (e: JSONException) {
                    callbackWrapper.onFailure(e)
                }
            },
        )
    }

    /** Chooses the phone (by its type) that receives the alerts for the transient reference. */
    fun enrolCommunicationInfo(
        transientRef: String,
        phoneType: String,
        callback: CallbackFactory.CompositeCallback<String>,
    ) {
        val callbackWrapper = StringCallbackForwarder(callback)
        bankNotifyMeRepository.repository.post(
            StringCallbackBridge(callbackWrapper),
            "mobile/v1/notifyme/maintainAlertContacts",
            JSONObject().also {
                try {
                    it.put("transientReference", transientRef)
                    it.put("phoneType", phoneType)
                } catch (e: JSONException) {
                    callbackWrapper.onFailure(e)
                }
            },
        )
    }

    fun retrieveAlertContacts(
        transientRef: String,
        callback: CallbackFactory.CompositeCallback<RetrieveAlertContactsResponse>,
    ) {
        val callbackWrapper = AlertContactsCallbackRelay(callback)
        bankNotifyMeRepository.repository.post(
            AlertContactsCallbackParser(callbackWrapper),
            "mobile/v1/notifyme/retrieveAlertContacts?BypassCache=true",
            JSONObject().also {
                try {
                    it.put("transientReference", transientRef)
                } catch (e: JSONException) {
                    callbackWrapper.onFailure(e)
                }
            },
        )
    }
}
