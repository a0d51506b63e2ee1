/*
 * Handles the review screen's confirm action. It logs an analytics event and turns the entered
 * amount into a one-item PromiseSelection, serialized with Gson and parsed into a JSONObject. It
 * then sends that object with the transient reference to createPaymentPromises. isLoading is
 * raised before the call, and PaymentArrangementCallback lowers it and reports the outcome through
 * the view model.
 */
package app.ptp

import analytics.events.PtpPaymentEvent
import app.payment.model.PromiseItem
import app.payment.model.PromiseSelection
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import org.json.JSONException
import org.json.JSONObject

internal class ConfirmPaymentReviewHandler(private val fragment: ReviewPtpArrangementFragment) :
    (Array<Any?>) -> Unit {
    override fun invoke(it: Array<Any?>) {
        fragment.viewModel.analyticsEventBus.dispatch(
            PtpPaymentEvent(
                "ptp_confirm_payment_review",
            ),
        )

        var paymentArr = JSONObject()

        val list = ArrayList<PromiseItem>()
        var strAmt: String = fragment.args.paymentAmountData.amount
        // Strips the dollar sign, turns a comma into a dot and trims, so "$12,50 " becomes "12.50"
        // before it is stored as the promise amount.
        strAmt = strAmt.replace("$", "")
        strAmt = strAmt.replace(",", ".")
        strAmt = strAmt.trim()
        val promiseItems = PromiseItem(strAmt, "false")
        list.add(promiseItems)

        var strPromise = ""
        strPromise = GsonInstrumentation.toJson(
            Gson(),
            PromiseSelection(
                "OTHER",
                list,
            ),
        )
        try {
            // If parsing fails, the trace is printed and paymentArr stays the empty object made
            // above, and that empty object is still sent.
            paymentArr = JSONObject(strPromise)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        val transientReference: String = fragment.args.paymentAmountData.transientReference
        val viewModel = fragment.viewModel
        viewModel.isLoading.value = true
        viewModel.brilaNixNetworkClient.createPaymentPromises(
            PaymentArrangementCallback(viewModel),
            transientReference,
            paymentArr,
        )
    }
}
