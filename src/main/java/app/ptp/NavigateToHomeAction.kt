package app.ptp

import app.navigation.args.c_2
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

/**
 * An entry of "dashboard" returns to home. Any other entry, including null, goes to home_details.
 */
internal class NavigateToHomeAction(private val fragment: ReviewPtpArrangementFragment) :
    () -> Unit {
    override fun invoke() {
        if (fragment.args.ptpEntry == "dashboard") DashboardMessages.postMessage(
            R.id.home,
            c_2.a(fragment),
        ) else DashboardMessages.postMessage(
            R.id.home_details,
            c_2.a(fragment),
        )
    }
}
