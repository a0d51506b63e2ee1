package dispatch

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferInfo
import org.json.JSONObject

/**
 * The e-Transfer is open: its payment id is kept for the pending screen, the bank's page opens in a Custom Tab
 * (its closing reaches PaymentResultCallback) and the submission is recorded on the gateway.
 */
class ETransferSuccessHandler(private val fragment: ReviewPaymentFragment) : Observer<ETransferInfo> {
    override fun onChanged(value: ETransferInfo) {
        fragment.paymentId = value.paymentId
        value.redirectUrl.let { link ->
            val intent = CustomTabsIntent.Builder(fragment.customTabsSession).setShowTitle(false).build().intent
            intent.data = Uri.parse(link)
            fragment.resultLauncher.launch(intent)
        }
        val event = JSONObject().put("result", "SUCCESS").put("eventType", "Interac_DDP_Submitted")
        fragment.viewModel.selnoMexClient.recordEvent(object : ResultCallback<Any> {
            override fun onSuccess(data: Any) {}
            override fun onFailure(error: Throwable) {}
        }, fragment.args!!.paymentAmountData.transientReference, event)
    }
}
