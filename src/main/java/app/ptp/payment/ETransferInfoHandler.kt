/*
 * Runs when e-transfer info arrives for the review fragment. It stores the return and redirect
 * URLs. Then, unless the entry is "collOffer", it either opens the payment link or submits a
 * payment promise. A promise is created only when promises were loaded, none exist, the amount is
 * at least the past-due amount and the card state is listed. A submitted event is recorded
 * afterwards in every case.
 */
package app.ptp.payment

import app.payment.model.PromiseItem
import app.payment.model.PromiseSelection
import app.security.BankCredentialType
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferInfo
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import org.json.JSONException
import org.json.JSONObject

class ETransferInfoHandler(private val fragment: ReviewPtpPaymentFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val transferInfo = p1 as ETransferInfo
        fragment.returnUrl = transferInfo.paymentId
        fragment.url = transferInfo.redirectUrl
        val args = fragment.args
        if (args.ptpEntry != "collOffer") {
            // The amount is normalised before parsing: "$1 234,50" becomes "1234.50" and parses to
            // 1234.5. An unparseable value counts as 0.0.
            val currentAmount =
                args.paymentAmountData.amount.replace(" ", "").replace("$", "").replace(",", ".")
                    .toDoubleOrNull() ?: 0.0
            // Only commas are swapped here, and any other character that stops parsing makes the
            // maximum 0.0.
            val maxAmount =
                args.paymentAmountData.pastDueAmount.replace(",", ".").toDoubleOrNull() ?: 0.0
            val ptpData = fragment.paymentPromises
            // A payment promise is only submitted when none exist yet and the amount reaches the maximum
            if (ptpData == null || ptpData.promiseInfo?.isEmpty() != true || currentAmount < maxAmount) {
                fragment.openPaymentLink()
            } else {
                val state = args.paymentAmountData.bankCardInfo?.state ?: ""
                // A promise is submitted only for these card states. "DISABLED_PD3+" is compared
                // as a literal. A missing bankCardInfo gives "", which opens the link.
                if (state == BankCredentialType.PDQ.toString() || state == BankCredentialType.PD1.toString() ||
                    state == BankCredentialType.DISABLED_PD2.toString() || state == "DISABLED_PD3+" ||
                    state == BankCredentialType.DISABLED_COLLECTIONS.toString() || state == BankCredentialType.DISABLED_RMPD.toString()
                ) {
                    // The promise holds one item with the formatted amount and "false". Gson
                    // serialises it as an "OTHER" selection, and it is then parsed into a
                    // JSONObject; if parsing fails, an empty object is sent.
                    val viewModel = fragment.viewModel
                    var json = JSONObject()
                    val promiseItems = ArrayList<PromiseItem>()
                    val paymentAmount: String = viewModel.formatAmount(args.paymentAmountData.amount)
                    promiseItems.add(
                        PromiseItem(
                            paymentAmount,
                            "false"
                        )
                    )
                    val promiseInfo =
                        GsonInstrumentation.toJson(
                            Gson(),
                            PromiseSelection(
                                "OTHER",
                                promiseItems
                            )
                        )
                    try {
                        json = JSONObject(promiseInfo)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Loading is set before the request; PtpSubmitCallback clears it and sets
                    // confirmed on either outcome.
                    viewModel.loadingState.value = true
                    viewModel.brilaNixClient.createPaymentPromises(
                        PtpSubmitCallback(viewModel),
                        args.paymentAmountData.transientReference,
                        json
                    )
                } else {
                    fragment.openPaymentLink()
                }
            }
        }
        // This event is recorded after every branch, including the "collOffer" entry, and
        // NoOpCallback ignores its result.
        val viewModel = fragment.viewModel
        val json = JSONObject()
        try {
            json.put("result", "SUCCESS")
            json.put("eventType", "Interac_DDP_Submitted")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.selnoMexClient.recordEvent(
            NoOpCallback(),
            args.paymentAmountData.transientReference,
            json
        )
    }
}
