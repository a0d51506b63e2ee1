/*
 * On click, sends the host activity back to the dashboard through the widget contract if the
 * fragment is attached, then always tracks marketing_email_continue.
 */
package subscription

import android.view.View
import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment
import createid.EventTracker

class ContinueClickListener(private val fragment: SubscribeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.let { fragment.widgetContract.returnToDashboard(it) }
        EventTracker.track(
            "marketing_email_continue",
            fragment.viewModel.analyticsEventBus
        )
    }
}
