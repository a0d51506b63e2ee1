/*
 * On a reward tap, sends a card click event tagged "CTT" to the analytics bus, then runs the
 * rewards entry, which must exist or !! throws.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import app.analytics.events2.CardEvent

internal class RewardClickAction(
    private val analyticsTracker: AnalyticsEventBus,
    private val actions: Map<String, (Array<Any?>) -> Unit>
) : () -> Unit {
    override fun invoke() {
        trackDashboardClick(analyticsTracker, CardEvent.CardClickEvent("CTT"))
        actions["triangle_dashboard_reward_click_action"]!!.invoke(arrayOf())
    }
}
