/*
 * Click handler for the pending payment action. It ignores its arguments and posts a dashboard
 * message through the fragment's nav controller.
 */
package app.payment

import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment

class PendingPaymentInvoker(private val fragment: PendingPaymentFragment) :
    (Array<Any?>) -> Unit {
    override fun invoke(somePairs: Array<Any?>) {
        DashboardMessages.postMessage(R.id.fragment_dashboard, fragment.navController)
    }
}
