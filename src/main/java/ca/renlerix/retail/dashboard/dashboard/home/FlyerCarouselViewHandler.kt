/*
 * Turns a carousel tap into analytics and then navigation: the attributes are mapped to a flyer,
 * which supplies both the event fields and the details destination.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import analytics.benefits.FlyerEvent
import com.tortano.android.bellatec.Publication
import app.navigation.args.NavigationHelper

class FlyerCarouselViewHandler(
    private val fragment: TriangleDashBoardHomeFragment
) : (Array<out Any?>) -> Unit {
    override fun invoke(attributes: Array<out Any?>) {
        (attributes.firstOrNull() as? Publication.Attributes)?.let {
            val flyer = fragment.imageLoader.map(it)

            fragment.analyticsEventBus.dispatch(
                FlyerEvent("flyer_carousel_view", flyerId = flyer.id, categoryName = flyer.category, promotionName = flyer.title)
            )

            NavigationHelper.navController(fragment)
                .navigate(DashboardToFlyerDetailsArgs(flyer))
        }
    }
}
