/*
 * Keeps the alert screen's server results in LiveData and fetches alert preferences.
 * retrieveAlertPreferences posts a JSON body to the retrieveAlertPreferences endpoint and routes
 * the response through a loading callback and an inline callback, which publish the response and a
 * status flag. Contact results arrive through RetrieveAlertContactsCallback, which sets
 * alertContactsStatus, and combinedStatus joins the two status flags. Each failure records an
 * error code, which is the API code for an ApiError and 0 otherwise; preference failures store it
 * in pendingErrorCode and contact failures in lastErrorCode.
 */
package app.notifyme.alerts

import analytics.events.NotifyMeAlertApiEvents
import analytics.events.NotifyMeAlertEvents
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.di.providers.AlertPreferenceCallbackRelay
import app.di.providers.NotifyMeAlertService
import app.api.ApiError
import app.network.callbacks.AlertPreferenceCallbackParser
import app.network.callbacks.BankClientHolder
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import ca.renlerix.bank.notifyme.network.model.retrievealertpref.RetrieveAlertPreferenceResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData
import livedata.ext.LiveDataCombiner
import org.json.JSONException
import org.json.JSONObject
import app.connectivity.BaseViewModel

@Instrumented
class NotifyMeAlertsViewModel (
        connectivityLiveData: NetworkLiveData,
        val analyticsEventBus: AnalyticsEventBus,
    val bankNotifyMeNetworkClient: NotifyMeAlertService
) : BaseViewModel(connectivityLiveData) {

    val alertContactsResponseLiveData = MutableLiveData<RetrieveAlertContactsResponse?>()
    val alertPreferenceResponseLiveData = MutableLiveData<RetrieveAlertPreferenceResponse?>()
    val savePreferencesSuccess= MutableLiveData<Boolean?>()
    /**
     * SavePreferencesCallback posts true here on a successful save and false on a failed one.
     */
    val alertPreferencesFailure =  MutableLiveData<Boolean?>()
    val alertPreferencesStatus = LiveDataCombiner.ChangeOnlyLiveData<Boolean>()
    val alertContactsStatus = LiveDataCombiner.ChangeOnlyLiveData<Boolean>()
    val combinedStatus = LiveDataCombiner.combineTwo(alertPreferencesStatus, alertContactsStatus, BooleanPairConsumer())
    /**
     * Overwritten by RetrieveAlertContactsCallback.onFailure; the starting value stays until a
     * contacts failure occurs.
     */
    var lastErrorCode: Int? = 123
    /**
     * Overwritten only by the failure path in retrieveAlertPreferences.
     */
    var pendingErrorCode: Int? = 123
    val errorCodeLiveData = MutableLiveData<Int?>()
    /**
     * Receives save failure codes from SavePreferencesCallback, with 0 for errors that are not
     * ApiError.
     */
    val errorCodeResult = MutableLiveData<Int?>()

    fun retrieveAlertPreferences(transientReferenceId: String?)
    {
        val callback = CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(loading),
            object : ResultCallback<Any> {
                override fun onSuccess(result: Any?) {
                    val resultValue = result as RetrieveAlertPreferenceResponse?
                    alertPreferenceResponseLiveData.postValue(resultValue)
                    alertPreferencesStatus.postValue(true)
                }

                override fun onFailure(throwable: Throwable) {
                    alertPreferencesStatus.postValue(false)
                    if (throwable is ApiError) {
                        trackErrorEvent(throwable.errorCode, "NotifyErr_RetAlertPref_Error")
                        pendingErrorCode = throwable.errorCode
                    } else {
                        pendingErrorCode = 0
                    }
                }
            }
        )
        val clientHolder: BankClientHolder = bankNotifyMeNetworkClient.bankNotifyMeRepository
        // The cast requires CallbackFactory.combine to return a CompositeCallback; any other type
        // throws ClassCastException here.
        val relay = AlertPreferenceCallbackRelay(callback as CallbackFactory.CompositeCallback<RetrieveAlertPreferenceResponse>)
        val requestBody = JSONObject()
        // A body that cannot be built is reported to the callback; the request is still sent
        try {
            // With a null id, org.json removes the key instead of storing null, so the body is
            // sent as an empty object.
            requestBody.put("transientReference", transientReferenceId)
        } catch (e: JSONException) {
            relay.onFailure(e)
        }
        clientHolder.repository.post(
            AlertPreferenceCallbackParser(relay),
            "mobile/v1/notifyme/retrieveAlertPreferences?BypassCache=true",
            requestBody
        )
    }

    fun trackErrorEvent(errorCode: Int, eventName: String) {
        analyticsEventBus.dispatchToOthers(
            NotifyMeAlertApiEvents(eventName, errorCode)
        )
    }

    fun trackScreenEvent(eventName: String) {
        analyticsEventBus.dispatchToOthers(NotifyMeAlertEvents(eventName))
    }

}
