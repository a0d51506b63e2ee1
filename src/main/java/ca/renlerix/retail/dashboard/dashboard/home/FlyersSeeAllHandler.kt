/*
 * Logs a flyer_carousel_see_all event, then publishes again the flyers the view model has already
 * loaded.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import analytics.benefits.FlyerEvent
import ca.renlerix.retail.compose.components.LoadState

class FlyersSeeAllHandler(
    private val fragment: TriangleDashBoardHomeFragment
) : (Array<out Any?>) -> Unit {

    override fun invoke(it: Array<out Any?>) {
        fragment.analyticsEventBus.dispatch(FlyerEvent("flyer_carousel_see_all"))

        with(fragment.viewModel as TriangleDashBoardViewModel) {
            // In any state other than SuccessState, such as loading or error, an empty list is
            // published.
            val flyers = (flyersStateView.value as? LoadState.SuccessState)?.data ?: emptyList()
            publishFlyers(flyers)
        }

    }
}
