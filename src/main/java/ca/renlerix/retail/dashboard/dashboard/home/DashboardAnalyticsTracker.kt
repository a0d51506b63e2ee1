package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import app.analytics.events2.CardEvent
import app.analytics.events2.DashboardAnalyticsName
import app.analytics.events2.DashboardEvent
import logging.AppLogger

/**
 * Analytics handler for dashboard card interactions.
 * Maps each [CardEvent] to a corresponding analytics name and sends it via [AnalyticsEventBus].
 */
fun trackDashboardClick(
    analyticsEventBus: AnalyticsEventBus,
    dashboardEventType: CardEvent,
) {
    /** Map event type to analytics name. */
    val analyticsName: String? =
        when (dashboardEventType) {
            is CardEvent.CardClickEvent -> DashboardAnalyticsName.TRIANGLE_REWARD_CARD.analyticsName
            is CardEvent.StaticBannerClickEvent -> DashboardAnalyticsName.TRIANGLE_STATIC_BANNER.analyticsName
            is CardEvent.MarketingBannerV3ClickEvent -> DashboardAnalyticsName.TRIANGLE_BANNER_V3.analyticsName
            else -> null
        }

    // Event types with no mapping are ignored, so nothing is logged or dispatched for them.
    if (analyticsName == null) {
        return
    }

    // Only mapped events get here, and the logged name is the same string that is dispatched.
    AppLogger.tag("trackClickEventForAnalytics")
    AppLogger.d(analyticsName)

    /** Dispatch the analytics event to the event bus. */
    analyticsEventBus.dispatch(DashboardEvent(analyticsName))
}
