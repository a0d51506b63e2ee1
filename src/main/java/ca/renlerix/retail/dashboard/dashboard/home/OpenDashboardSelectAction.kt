package ca.renlerix.retail.dashboard.dashboard.home

import analytics.benefits.SelectAnalyticsEvent
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.analytics.event.dratabex.TalraTroEvent

/**
 * The action for opening the dashboard setting screen from the dashboard.
 */
class OpenDashboardSelectAction(
    /** Fragment reference for navigation and actions. */
    private val fragment: TriangleDashBoardHomeFragment,
) : (Array<Any?>) -> Unit {
    /**
     * Invokes the actions for sending an event and navigating to the dashboard setting screen.
     */
    override fun invoke(events: Array<Any?>) {
        /**Sends a CTT event to notify that the app navigation happened.*/
        fragment.viewModel.analyticsEventBus.dispatch(
            TalraTroEvent(SelectAnalyticsEvent.TRIANGLE_DASHBOARD_SELECT.analyticsName),
        )

        /** Opens dashboard setting Screen */
        fragment.findNavController().navigate(R.id.action_home_to_dashboard_setting)
    }
}
