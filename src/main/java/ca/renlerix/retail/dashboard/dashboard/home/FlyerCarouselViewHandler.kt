package ca.renlerix.retail.dashboard.dashboard.home

import analytics.events2.AnalyticsEvent
import com.tortano.android.bellatec.Publication
import app.navigation.args.NavigationHelper

class FlyerCarouselViewHandler(
    private val fragment: TriangleDashBoardHomeFragment
) : (Array<out Any?>) -> Unit {
    /**
     * Expects publication attributes as the first element. Anything else, or an empty array, does
     * nothing: no tracking, no navigation.
     */
    override fun invoke(attributes: Array<out Any?>) {
        (attributes.firstOrNull() as? Publication.Attributes)?.let {
            val flyer = fragment.flyerMapper.map(it)

            fragment.analyticsEventBus.track(
                AnalyticsEvent(16, "flyer_carousel_view", flyer.title, flyer.type, flyer.id)
            )

            NavigationHelper.navController(fragment)
                .navigate(DashboardToFlyerDetailsArgs(flyer))
        }
    }
}
