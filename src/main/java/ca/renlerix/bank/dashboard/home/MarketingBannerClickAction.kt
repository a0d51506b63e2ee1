package ca.renlerix.bank.dashboard.home

import analytics2.AnalyticsEventBus
import app.analytics.events2.CardEvent
import dashboard.analytics.DashboardEventTracker
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard

class MarketingBannerClickAction(
    private val banner: ImageOnlyCard,
    private val analyticsTracker: AnalyticsEventBus,
    private val actions: Map<String, Function1<Array<out Any?>, Unit>>,
    private val card: Card?
) : () -> Unit {

    /**
     * Logs a card click and a click event, then passes the card to the top banner action. That
     * map entry must exist or this throws.
     */
    override fun invoke() {
        banner.logClick()
        DashboardEventTracker.trackDashboardClick(analyticsTracker, CardEvent.MarketingBannerV3ClickEvent)
        actions["bank_dashboard_top_banner_click_action"]!!(arrayOf(card))
    }
}
