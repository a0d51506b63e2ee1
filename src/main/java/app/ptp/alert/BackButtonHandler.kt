package app.ptp.alert

import analytics.events.PtpPaymentEvent
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment

/**
 * Handles back navigation from the payment alert.
 *
 * Tracks analytics and shows exit confirmation dialog.
 */
internal class BackButtonHandler(
    private val fragment: PtpPaymentAlertFragment
) : (Array<Any>) -> Unit {

    /**
     * The argument array is ignored. Analytics is dispatched before the exit confirmation opens.
     */
    override fun invoke(it: Array<Any>) {
        // Track analytics
        val analyticsEvent = PtpPaymentEvent("ptp_back_button")
        fragment.viewModel.analyticsEventBus.dispatch(analyticsEvent)

        // Show exit confirmation dialog
        fragment.showExitConfirmation()
    }
}
