/*
 * Posts a home message to R.id.home when ptpEntry equals "dashboard" and to R.id.home_details for
 * any other entry, using the nav controller found from the fragment; the branching matches
 * NavigateBackToHomeAction.
 */
package app.ptp

import androidx.navigation.fragment.NavHostFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

internal class NavigateToHomeAction(private val fragment: ReviewPtpArrangementFragment) :
    () -> Unit {
    override fun invoke() {
        if (fragment.args.ptpEntry == "dashboard") DashboardMessages.postMessage(
            R.id.home,
            NavHostFragment.findNavController(fragment),
        ) else DashboardMessages.postMessage(
            R.id.home_details,
            NavHostFragment.findNavController(fragment),
        )
    }
}
