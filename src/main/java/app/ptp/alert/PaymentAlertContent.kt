package app.ptp.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.payment.alert.renderAlertScaffold
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment
import ca.renlerix.retail.compose.components.LoadingIndicators

/**
 * Content composable for the payment alert screen.
 *
 * Manages state and event handlers, delegates UI rendering to MissedPaymentAlertScreens.
 *
 * @param fragment The host fragment for accessing arguments and view model
 */
internal class PaymentAlertContent(
    private val fragment: PtpPaymentAlertFragment
) {

    /**
     * The handlers are rebuilt on every recomposition. Each holds only the fragment. The 0 passed
     * to PaymentActionHandler selects its already-paid branch.
     */
    @Composable
    operator fun invoke() {
        // Collect state
        val progressDialogState = fragment.viewModel.isLoading.observeAsState()

        // Create event handlers
        val eventHandlers: Map<String, Any?> = mapOf(
            "payment_alert_back_action" to BackButtonHandler(fragment),
            "payment_alert_pay_now_button" to PayNowHandler(fragment),
            "payment_alert_make_arrangement" to MakeArrangementHandler(fragment),
            "payment_alert_already_paid" to PaymentActionHandler(fragment, 0)
        )

        // Render UI
        @Suppress("UNCHECKED_CAST")
        renderAlertScaffold(
            eventHandlers as Map<String, (Array<Any?>) -> Unit>,
            fragment.args.bankAccount,
            fragment.args.bankCard
        )

        // Handle loading state
        if (progressDialogState.value == true) {
            // Shown only when isLoading is true. A null value (never set) and false both hide it.
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
