/*
 * Click action for the pending-payment screen that ignores its argument array and posts a
 * dashboard message with a fixed id and the fragment's navigation controller.
 */
package app.brarodex

import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment
import app.navigation.args.NavigationHelper

class ClickHandler(val fragment: BraroDexPaymentFragment) :
    (Array<Any?>) -> Unit {
    override fun invoke(it: Array<Any?>) {
        DashboardMessages.postMessage(
            2131362323,
            NavigationHelper.navController(
                fragment
            )
        )
    }
}
