package app.payment

import androidx.compose.runtime.Composable
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import bellarix.interac.PendingPaymentComposables
import livedata.ComposeStateHelper

class PendingPaymentContent(private val fragment: PendingPaymentFragment) {
    @Composable
    operator fun invoke() {
        // Drawing the loader after the scaffold puts it on top. A null or false value hides it.
        val isLoading = ComposeStateHelper.observeState(fragment.viewModel.loadingState)

        // Pending payment clicks go through PendingPaymentInvoker.
        PendingPaymentComposables.renderScaffold(mapOf("interac_payment_pending_click" to PendingPaymentInvoker(fragment)))

        if (isLoading.value == true) {
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
