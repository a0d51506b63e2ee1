/*
 * Ignores its argument array and runs three steps in a fixed order. It dispatches a pay-now
 * analytics event, then records an interaction for the fragment's transientReferenceId through the
 * view model's network client. Last, it navigates to the Interac pay-now destination, carrying the
 * same three fragment arguments. The record call uses EmptyCallback, so its outcome is discarded
 * and navigation never waits on it.
 */
package app.ptp.alert

import analytics.events.PtpPaymentEvent
import android.os.Bundle
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles "Pay Now" button interaction.
 *
 * Tracks analytics, records interaction event with API,
 * and navigates to the Interac pay now fragment.
 */
internal class PayNowHandler(
    private val fragment: PtpPaymentAlertFragment
) : (Array<Any>) -> Unit {

    override fun invoke(it: Array<Any>) {
        // Track analytics
        val analyticsEvent = PtpPaymentEvent("ptp_pay_now")
        fragment.viewModel.analyticsEventBus.dispatch(analyticsEvent)

        // Record interaction event with API
        val eventTypeNetworkClient = fragment.viewModel.brilaNixNetworkClient
        var jsonObj: JSONObject? = JSONObject()
        val param = JSONObject()
        // The body holds result SUCCESS, eventType PTP_INTERAC_PROMPT and a params array with one
        // key/value entry. If any put throws, the exception is only printed and the partly filled
        // object is still sent.
        try {
            jsonObj!!.put("result", "SUCCESS")
            jsonObj.put("eventType", "PTP_INTERAC_PROMPT")
            param.put("key", "INTERACTION TYPE")
            param.put("value", "MOBILE")

            val paramsArray = JSONArray()
            paramsArray.put(param)
            jsonObj.put("params", paramsArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val transientReferenceId = fragment.args.transientReferenceId
        eventTypeNetworkClient.recordEvent(EmptyCallback(), transientReferenceId, jsonObj!!)

        // Navigate to Interac pay now fragment
        val bundle = Bundle()
        bundle.putString("transientReferenceId", fragment.args.transientReferenceId)
        bundle.putParcelable("bankCard", fragment.args.bankCard)
        bundle.putString("ptpEntry", fragment.args.ptpEntry)

        NavigationHelper.findNavController(fragment).navigate(R.id.ptpInteracPayNowFragment, bundle)
    }
}
