package app.ptp.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import app.ui.payment.ReviewPaymentScreen
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment
import ca.renlerix.retail.compose.components.LoadingIndicators

/**
 * The pay-now review: back and edit return to the pay-now screen; continue profiles the device
 * (TmxCallback), which starts the e-Transfer request (PtpReferenceObserver).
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
    ReviewPaymentScreen(fragment.args.paymentAmountData, callbacks)
    if (loading == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
