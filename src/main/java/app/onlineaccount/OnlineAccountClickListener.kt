/*
 * Posts the tracking event first, then hands control back to the dashboard through the fragment's
 * widget contract.
 */
package app.onlineaccount

import android.view.View
import ca.renlerix.retail.simplifiedregistration.triangle_id_created.TriangleIdCreatedFragment
import createid.EventTracker

/**
 * Tracks the click and forwards it to the fragment's widget contract.
 */
class OnlineAccountClickListener(private val fragment: TriangleIdCreatedFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // fragment.viewModel must be a ConnectivityAnalyticsViewModel; otherwise the cast throws
        // ClassCastException before anything is tracked.
        EventTracker.track("success_online_account_creation_shopping",
            (fragment.viewModel as ConnectivityAnalyticsViewModel).analyticsBus)
        fragment.widgetContract.returnToDashboard(fragment.requireActivity())
    }
}
