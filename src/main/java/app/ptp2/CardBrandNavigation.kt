/*
 * Posts one of two destination ids through DashboardMessages when invoked, picked by the
 * fragment's ptpEntry argument, and does nothing once the fragment is detached.
 */
package app.ptp2

import app.navigation.args.NavigationHelper
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment

class CardBrandNavigation(val fragment: PtpPayNowFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.isAdded) {
            // Only the exact string mastercard takes the first id, and any other value takes the
            // second.
            when (fragment.args.ptpEntry) {
                "mastercard" ->
                    DashboardMessages.postMessage(
                        2131362323, NavigationHelper.navController(fragment)
                    )
                else -> DashboardMessages.postMessage(
                    2131362324, NavigationHelper.navController(fragment)
                )
            }
        }
    }
}
