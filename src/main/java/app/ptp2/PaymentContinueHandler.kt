/*
 * Handles the continue click routed from PtpPayNowContent by dispatching an analytics event, then
 * navigating with the payment data and this fragment's ptpEntry in a bundle.
 */
package app.ptp2

import android.os.Bundle
import analytics.events.PtpPaymentEvent
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

class PaymentContinueHandler(val fragment: PtpPayNowFragment) : (Array<Any?>) -> Unit {

    override fun invoke(args: Array<Any?>) {
        val vm = fragment.viewModel
        vm.analyticsEventBus.dispatch(PtpPaymentEvent("continue_make_payment_pd"))
        // A first argument of another type becomes null in the bundle, and an empty array throws
        // instead.
        val paymentAmountData = args[0] as? PtpInteracPaymentData
        NavigationHelper.navController(fragment).navigate(
            2131362648,
            Bundle().apply {
                putParcelable("paymentAmountData", paymentAmountData)
                putString("ptpEntry", fragment.args.ptpEntry)
            }
        )
    }
}
