/*
 * Turns dashboard click events into analytics names and dispatches each non-null name as a
 * BankDashboardEvent on the given bus, logging it with Timber first. Card clicks pick a name by
 * their card type string, and banner clicks map to fixed names.
 */
package dashboard.analytics

import analytics2.AnalyticsEventBus
import app.analytics.events2.CardEvent
import app.analytics.events2.DashboardAnalyticsName
import ca.renlerix.retail.analytics.event.dratabex.BankDashboardEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import product.ProductCode
import timber.log.Timber

@Instrumented
object DashboardEventTracker {

    fun trackDashboardClick(
        analyticsEventBus: AnalyticsEventBus,
        dashboardEventType: CardEvent,
    ) {
        // This when is an expression with no else branch, so it compiles only while these three
        // cases cover every CardEvent.
        val analyticsName = when (dashboardEventType) {
            is CardEvent.CardClickEvent -> {
                // Card types are matched as exact strings: "OMZ" gives the world elite name, "OMP"
                // and "OMR" give null so nothing is sent, and any unlisted type gets the reward
                // card name.
                when (dashboardEventType.cardType) {
                    "OMC", "OML", "OMJ", "OMX" -> DashboardAnalyticsName.TRIANGLE_CREDIT_CARD_ADVANTAGE.analyticsName
                    "OMY" -> DashboardAnalyticsName.TRIANGLE_CREDIT_CARD_ELITE.analyticsName
                    "OMZ" -> DashboardAnalyticsName.TRIANGLE_CREDIT_CARD_WORLD_ELITE.analyticsName
                    "OMP", "OMR" -> null
                    else -> DashboardAnalyticsName.TRIANGLE_REWARD_CARD.analyticsName
                }
            }
            is CardEvent.StaticBannerClickEvent -> DashboardAnalyticsName.TRIANGLE_STATIC_BANNER.analyticsName
            is CardEvent.MarketingBannerV3ClickEvent -> DashboardAnalyticsName.TRIANGLE_BANNER_V3.analyticsName
        }

        analyticsName?.let {
            // Timber.tag applies only to the next log call, so it must stay right before Timber.d.
            Timber.tag("trackClickEventForAnalytics")
            Timber.d(it)
            analyticsEventBus.dispatch(
                BankDashboardEvent(
                    analyticsName,
                ),
            )
        }
    }

    /**
     * The login's product code as the case number of the dashboard's card image switches
     * (StatusIconContent, MasterCardImageContent): 1 for OMP, 2 for OMR, 0 for any other code.
     */
    object SwitchMaps {
        @JvmField
        val `$SwitchMap$product$ProductCode`: IntArray = IntArray(ProductCode.values().size).also {
            it[ProductCode.OMP.ordinal] = 1
            it[ProductCode.OMR.ordinal] = 2
        }
    }
}
