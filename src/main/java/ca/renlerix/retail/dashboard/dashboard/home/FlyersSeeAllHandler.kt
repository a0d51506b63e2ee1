package ca.renlerix.retail.dashboard.dashboard.home

import analytics.events2.AnalyticsEvent
import ca.renlerix.retail.compose.components.LoadState

class FlyersSeeAllHandler(
    private val fragment: TriangleDashBoardHomeFragment
) : (Array<out Any?>) -> Unit {

    override fun invoke(it: Array<out Any?>) {
        fragment.analyticsEventBus.track(AnalyticsEvent(30, "flyer_carousel_see_all", null, null, null))

        with(fragment.viewModel as TriangleDashBoardViewModel) {
            // Any state other than success, such as loading or error, still publishes, with an
            // empty list.
            val flyers = (flyersState.value as? LoadState.SuccessState)?.data ?: emptyList()
            publishFlyers(flyers)
        }

    }
}
