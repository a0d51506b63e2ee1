/*
 * One function type serves two unrelated actions, chosen by actionType when the handler is
 * constructed. With ACTION_ALREADY_PAID (0), the target must be the alert fragment and the
 * argument an array. Any other value treats the target as a MutableState<Boolean> and the argument
 * as a FocusState. The already-paid path builds a PAID promise selection and calls
 * createPaymentPromises. PaymentStatusCallback later clears isLoading and posts the outcome to the
 * view model's LiveData.
 */
package app.ptp.alert

import analytics.events.PtpPaymentEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import app.payment.model.PromiseItem
import app.payment.model.PromiseSelection

/**
 * Handles payment-related actions: "Already Paid" and focus change.
 *
 * Consolidates multiple handlers into a single class with action type routing.
 */
internal class PaymentActionHandler(
    private val target: Any,
    private val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionType) {
            ACTION_ALREADY_PAID -> {
                // If the target or argument does not match the type actionType expects, the cast
                // throws ClassCastException.
                val fragment = target as PtpPaymentAlertFragment
                // The argument is required even though it is not used
                p1 as Array<*>
                handleAlreadyPaid(fragment)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = target as MutableState<Boolean>
                handleFocusChange(mutableState, p1 as FocusState)
            }
        }
    }

    private fun handleAlreadyPaid(fragment: PtpPaymentAlertFragment) {
        // Track analytics
        val analyticsEvent = PtpPaymentEvent("ptp_already_paid")
        fragment.viewModel.analyticsEventBus.dispatch(analyticsEvent)

        // Create payment selection
        val brilaNixViewModel = fragment.viewModel
        var paymentInfo: JSONObject? = JSONObject()
        val requestBody: String
        val promiseItem = ArrayList<PromiseItem>()

        // An account state of PDQ, in any letter case, promises a fixed 10.00. Any other state
        // promises the account's pastDueAmt. Both items carry "true".
        if (fragment.args.bankAccount.state.equals("PDQ", ignoreCase = true)) {
            promiseItem.add(PromiseItem("10.00", "true"))
            requestBody = Gson().toJson(PromiseSelection("PAID", promiseItem))
        } else {
            val cardBalance = fragment.args.bankAccount.pastDueAmt
            promiseItem.add(PromiseItem(cardBalance, "true"))
            requestBody = Gson().toJson(PromiseSelection("PAID", promiseItem))
        }

        // The Gson string is parsed back into a JSONObject, because the client call below is given
        // a JSONObject.
        try {
            paymentInfo = JSONObject(requestBody)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val transientReferenceId = fragment.args.transientReferenceId
        // Setting isLoading first makes PaymentAlertContent show the loading box.
        // PaymentStatusCallback resets it to false on both success and failure.
        brilaNixViewModel.isLoading.value = true
        brilaNixViewModel.brilaNixNetworkClient.createPaymentPromises(
            PaymentStatusCallback(brilaNixViewModel),
            transientReferenceId,
            paymentInfo!!
        )
    }

    private fun handleFocusChange(isTextEntered: MutableState<Boolean>, focusState: FocusState) {
        // The state follows focus: true when the field gains focus, false when it loses it.
        isTextEntered.value = focusState.isFocused
    }

    companion object {
        private const val ACTION_ALREADY_PAID = 0
    }
}
