package app.ptp

import app.navigation.args.c_2
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

/**
 * Used as the OK action of the error dialog. An entry of "dashboard" routes to home; anything else
 * routes to home_details.
 */
internal class NavigateBackToHomeAction(private val fragment: ReviewPtpArrangementFragment) :
    () -> Unit {
    override fun invoke() {
        if (fragment.args.ptpEntry == "dashboard") {
            DashboardMessages.postMessage(
                R.id.home,
                c_2.a(fragment),
            )
        } else {
            DashboardMessages.postMessage(
                R.id.home_details,
                c_2.a(fragment),
            )
        }
    }
}
