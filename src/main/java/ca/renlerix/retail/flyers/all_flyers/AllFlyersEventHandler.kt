/*
 * Maps each flyer-list event to navigation on the fragment it was built with. A selected flyer is
 * converted once from its attributes, and that same object supplies both the analytics fields and
 * the details navigation argument.
 */
package ca.renlerix.retail.flyers.all_flyers

import analytics.benefits.FlyerEvent
import androidx.navigation.fragment.findNavController

class AllFlyersEventHandler(private val fragment: AllFlyersFragment) : (AllFlyersEvent) -> Unit {

    override fun invoke(event: AllFlyersEvent) {
        when (event) {
            AllFlyersEvent.Back -> {
                fragment.navController.popBackStack()
            }

            AllFlyersEvent.StoreSelect -> {
                fragment.findNavController().navigate(ActionFlyerListToStoreSelector())
            }

            is AllFlyersEvent.FlyerSelected -> {
                val flyer = fragment.flyerMapper.toFlyer(event.attributes)
                // The view event is dispatched before navigating, and the flyer's job name is sent
                // as the flyer id.
                fragment.analyticsEventBus.dispatch(
                    FlyerEvent(
                        eventName = "flyer_view",
                        flyerId = flyer.jobName,
                        categoryName = flyer.category,
                        promotionName = flyer.flyerTitle
                    )
                )
                fragment.findNavController().navigate(ActionFlyersListToFlyerDetails(flyer))

            }
        }
    }

}
