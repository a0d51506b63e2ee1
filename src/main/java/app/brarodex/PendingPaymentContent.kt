/*
 * Composes the pending-payment screen by rendering the shared content with a click handler keyed
 * by action name, then overlaying a small loading box while the view model reports loading.
 */
package app.brarodex

import androidx.compose.runtime.Composable
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import androidx.compose.runtime.livedata.observeAsState
import app.payments.ui.pendingPaymentContent

@Composable
fun PendingPaymentContent(fragment: BraroDexPaymentFragment) {
    val viewModel = fragment.viewModel
    val isLoading = viewModel.loading.observeAsState()
    pendingPaymentContent(
        mapOf(
            "interac_payment_pending_click" to ClickHandler(fragment)
        )
    )
    // A null value, before anything is posted, counts as not loading.
    if (isLoading.value == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
