/*
 * Composable entry for the pending payment screen. It observes loadingState and draws
 * pendingPaymentContent with a click handler keyed "interac_payment_pending_click". It overlays a
 * small Lottie loader only while the state is true, so a null or false state shows no loader.
 */
package app.payment

import androidx.compose.runtime.Composable
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import app.payments.ui.pendingPaymentContent
import androidx.compose.runtime.livedata.observeAsState

class PendingPaymentContent(private val fragment: PendingPaymentFragment) {
    @Composable
    operator fun invoke() {
        val isLoading = fragment.viewModel.loadingState.observeAsState()

        pendingPaymentContent(mapOf("interac_payment_pending_click" to PendingPaymentInvoker(fragment)))

        if (isLoading.value == true) {
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
