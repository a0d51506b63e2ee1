package app.ptp.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.payment.ReviewPaymentScreen
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import java.util.Date
import java.util.Locale
import ui.formatting.BankUiUtils

/**
 * The pay-now review: back and edit return to the pay-now screen; continue profiles the device
 * (TmxCallback), which starts the e-Transfer request (PtpReferenceObserver). The pay-now screen sends
 * no date: the payment is requested today, shown as the arrangement shows its date.
 */
@Composable
fun ReviewPaymentContent(reviewPtpPaymentFragment: ReviewPtpPaymentFragment) {
    val fragment = reviewPtpPaymentFragment
    val viewModel = fragment.viewModel
    val loading = viewModel.loadingState.observeAsState().value
    val callbacks = remember(fragment) {
        mapOf<String, (Array<out Any?>) -> Unit>(
            "make_payment_back_action" to { _ -> NavigateUpAction(fragment).invoke() },
            "interac_payment_review_edit_click" to { _ -> NavigateUpAction(fragment).invoke() },
            "interac_payment_review_click" to { _ ->
                viewModel.loadingState.value = true
                viewModel.selnoMexClient.tokenProvider.profiler.profileDevice(TmxCallback(viewModel))
            },
        )
    }
    val data = fragment.args.paymentAmountData
    val today = BankUiUtils.formatDate(Date(), stringResource(2132017784), Locale.getDefault())
    ReviewPaymentScreen(data.copy(ptpRequestDate = data.ptpRequestDate.ifEmpty { today }), callbacks)
    if (loading == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
