/*
 * Posts a home message through the fragment's nav controller, to R.id.home when the flow was
 * entered from "dashboard" and to R.id.home_details for any other entry value. ErrorDialogObserver
 * uses it as the action of the dialog for its first code group.
 */
package app.ptp

import androidx.navigation.fragment.NavHostFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

internal class NavigateBackToHomeAction(private val fragment: ReviewPtpArrangementFragment) :
    () -> Unit {
    override fun invoke() {
        if (fragment.args.ptpEntry == "dashboard") {
            DashboardMessages.postMessage(
                R.id.home,
                NavHostFragment.findNavController(fragment),
            )
        } else {
            DashboardMessages.postMessage(
                R.id.home_details,
                NavHostFragment.findNavController(fragment),
            )
        }
    }
}
