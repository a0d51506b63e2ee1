/*
 * Saves the alert preferences the user has edited. On click it wraps the adapter's current
 * preference list, which the checkbox and spinner listeners change in place, in an UPDATE
 * MaintainAlertPreferencesDto, keeps that DTO on the fragment and tracks the save event. The DTO
 * is converted to JSON with Gson and posted to the maintainAlertPreferences endpoint. The response
 * reaches the loading callback and SavePreferencesCallback through the string relay wrappers.
 */
package app.notifyme.alerts

import android.view.View
import app.callbacks.CallbackFactory
import app.di.providers.StringCallbackForwarder
import app.network.callbacks.StringCallbackBridge
import app.network.callbacks.BankClientHolder
import app.network.callbacks.StringCallbackRelay
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.MaintainAlertPreferencesDto
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.PreferencesItem
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import org.json.JSONObject

class SaveAlertsClickListener(private val fragment: BankNotifyMeAlertsFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // With no adapter the click does nothing: no event and no request.
        if (fragment.notifyMeAlertsAdapter != null) {
            fragment.maintainAlertPreferencesDto = MaintainAlertPreferencesDto(
                fragment.transientReferenceId.toString(), "UPDATE",
                fragment.notifyMeAlertsAdapter!!.response.preferences as List<PreferencesItem>)
            fragment.viewModel.trackScreenEvent("notifyMeAlerts_Save")
            val viewModel = fragment.viewModel
            val requestDto = fragment.maintainAlertPreferencesDto
            val callback = CallbackFactory.combine(
                CallbackFactory.loadingCallback<Any>(viewModel.loading),
                SavePreferencesCallback(viewModel),
            )
            val clientHolder: BankClientHolder = viewModel.bankNotifyMeNetworkClient.bankNotifyMeRepository
            val requestBody = JSONObject(GsonInstrumentation.toJson(Gson(), requestDto))
            // The cast requires the combined callback to be a CompositeCallback; otherwise it
            // throws before the request is sent.
            val relay = StringCallbackBridge(StringCallbackForwarder(callback as CallbackFactory.CompositeCallback<String>))
            clientHolder.repository.post(
                StringCallbackRelay(relay),
                "mobile/v1/notifyme/maintainAlertPreferences",
                requestBody
            )
        }
    }

}
