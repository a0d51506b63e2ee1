package app.ptp.alert

import analytics.events.PtpPaymentEvent
import android.os.Bundle
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment

/**
 * Handles the "make arrangement" action.
 *
 * Tracks analytics and navigates to Credit Card History Fragment.
 */
internal class MakeArrangementHandler(
    private val fragment: PtpPaymentAlertFragment
) : (Array<Any>) -> Unit {

    /**
     * Forwards the same three arguments as PayNowHandler but records no interaction event. Only
     * the destination differs.
     */
    override fun invoke(it: Array<Any>) {
        // Track analytics
        val analyticsEvent = PtpPaymentEvent("ptp_make_arrangement")
        fragment.viewModel.analyticsEventBus.dispatch(analyticsEvent)

        // Navigate to Credit Card History Fragment
        val bundle = Bundle()
        // Bundle keys mirror the names of the alert's own arguments.
        bundle.putString("transientReferenceId", fragment.args.transientReferenceId)
        bundle.putParcelable("bankCard", fragment.args.bankCard)
        bundle.putString("ptpEntry", fragment.args.ptpEntry)
        NavigationHelper.findNavController(fragment).navigate(R.id.ptpCreditCardHistoryFragment, bundle)
    }
}
