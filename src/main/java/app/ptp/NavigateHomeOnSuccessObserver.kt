/*
 * Observes the success flag and posts a home message through the fragment's nav controller, to
 * R.id.home when ptpEntry is "dashboard" and to R.id.home_details otherwise.
 */
package app.ptp

import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.Observer
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

internal class NavigateHomeOnSuccessObserver(private val fragment: ReviewPtpArrangementFragment) :
    Observer<Boolean> {
    /**
     * The received value is never read, so a false value navigates just as true does.
     */
    override fun onChanged(aBoolean: Boolean) {
        if (fragment.args.ptpEntry == "dashboard") DashboardMessages.postMessage(
            R.id.home,
            NavHostFragment.findNavController(fragment),
        ) else DashboardMessages.postMessage(
            R.id.home_details,
            NavHostFragment.findNavController(fragment),
        )
    }
}
