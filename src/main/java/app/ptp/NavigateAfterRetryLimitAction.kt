/*
 * Counts runs of the retry dialog's action on the fragment and, once the count passes 2, posts a
 * home message to the destination that matches how the flow was entered.
 */
package app.ptp

import androidx.navigation.fragment.NavHostFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

internal class NavigateAfterRetryLimitAction(private val fragment: ReviewPtpArrangementFragment) :
    () -> Unit {
    override fun invoke() {
        // The count lives on the fragment, so it persists across dialogs; starting from 0, the
        // first two runs only count and the third navigates.
        fragment.retryCount++

        if (fragment.retryCount > 2) {
            if (fragment.args.ptpEntry == "dashboard") DashboardMessages.postMessage(
                R.id.home,
                NavHostFragment.findNavController(fragment),
            ) else DashboardMessages.postMessage(
                R.id.home_details,
                NavHostFragment.findNavController(fragment),
            )
        }
    }
}
