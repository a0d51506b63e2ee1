package app.ptp

import app.navigation.args.c_2
import androidx.lifecycle.Observer
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

internal class NavigateHomeOnSuccessObserver(private val fragment: ReviewPtpArrangementFragment) :
    Observer<Boolean> {
    /**
     * Navigates on every emitted value, false included. The destination follows ptpEntry, as in
     * NavigateToHomeAction.
     */
    override fun onChanged(aBoolean: Boolean) {
        if (fragment.args.ptpEntry == "dashboard") DashboardMessages.postMessage(
            R.id.home,
            c_2.a(fragment),
        ) else DashboardMessages.postMessage(
            R.id.home_details,
            c_2.a(fragment),
        )
    }
}
