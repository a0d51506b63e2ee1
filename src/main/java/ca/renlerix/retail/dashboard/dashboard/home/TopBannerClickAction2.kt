package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import app.analytics.events2.CardEvent

/** Handles click action for the top banner with analytics tracking. */
class TopBannerClickAction2(
    private val imageOnlyCard: ImageOnlyCard,
    private val analyticsEventBus: AnalyticsEventBus,
    private val actions: Map<String, Any>,
    private val banner: Card,
) : () -> Unit {
    /**
     * The card click is logged and the click tracked before the action runs, so both are recorded
     * even if the key lookup or cast throws afterwards. The action receives the banner as its only
     * argument.
     */
    override fun invoke() {
        /** Log click for analytics. */
        imageOnlyCard.logClick()
        /** Track dashboard click event. */
        trackDashboardClick(
            analyticsEventBus = analyticsEventBus,
            dashboardEventType = CardEvent.MarketingBannerV3ClickEvent,
        )
        /** Invoke banner click action. */
        (actions["triangle_dashboard_top_banner_click_action"]!! as (Array<Any?>) -> Unit)
            .invoke(arrayOf(banner))
    }
}
