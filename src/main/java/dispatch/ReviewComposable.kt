package dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.payment.ReviewPaymentScreen
import ca.renlerix.bank.brilanix.R
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import ui.formatting.BankUiUtils
import java.util.Date
import java.util.Locale

/**
 * The Interac review, drawn by the pay-now review's screen (app.ui.payment): back and edit return to the card and
 * amount; continue profiles the device (ReviewTmxCallback), which starts the e-Transfer request (PaymentSubmitObserver).
 */
@Composable
fun ReviewComposable(fragment: ReviewPaymentFragment) {
    val viewModel = fragment.viewModel
    val loading = viewModel.loading.observeAsState().value
    val data = fragment.args!!.paymentAmountData
    val callbacks = remember(fragment) {
        mapOf<String, (Array<out Any?>) -> Unit>(
            "make_payment_back_action" to { _ -> fragment.navController.navigateUp() },
            "interac_payment_review_edit_click" to { _ -> fragment.navController.navigateUp() },
            "interac_payment_review_click" to { _ ->
                viewModel.loading.value = true
                viewModel.selnoMexClient.tokenProvider.profiler.profileDevice(ReviewTmxCallback(viewModel))
            },
        )
    }
    // The e-Transfer goes out when it is confirmed, so its date is today's.
    val date = BankUiUtils.formatDate(Date(), stringResource(R.string.payment_composables3), Locale.getDefault())
    ReviewPaymentScreen(PtpInteracPaymentData(data.transientReference, data.amount, "", data.paymentAccount, data.bankCardInfo, date), callbacks)
    if (loading == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
