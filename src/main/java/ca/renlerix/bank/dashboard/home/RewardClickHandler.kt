package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.State
import analytics2.AnalyticsEventBus
import app.analytics.events2.CardEvent
import dashboard.analytics.DashboardEventTracker

/**
 * Click handler for the rewards entry on the bank dashboard.
 *
 * When [enabledState] is true, it reports a "CTT" card click through [DashboardEventTracker] and
 * then runs the action stored in [actions] under "bank_dashboard_reward_click_action".
 *
 * @property enabledState a [State] that determines whether the click event should be processed
 * @property analytics the [AnalyticsEventBus] to use for event reporting
 * @property actions a map containing the click action handlers
 */
class RewardClickHandler(
    private val enabledState: State<Boolean>,
    private val analytics: AnalyticsEventBus,
    private val actions: Map<String, Any?>
) : () -> Unit {

    override fun invoke() {
        // When disabled, the click is neither tracked nor acted on.
        if (enabledState.value) {
            // Tracking runs before the action, so the click is reported even if the action throws.
            DashboardEventTracker.trackDashboardClick(analytics, CardEvent.CardClickEvent("CTT"))
            @Suppress("UNCHECKED_CAST")
            val launchWebView = actions["bank_dashboard_reward_click_action"]!! as (Array<Any>) -> Unit
            launchWebView(arrayOf())
        }
    }
}
