/*
 * Handles change-store emissions from the view model. Only a true value logs a change-tap
 * analytics event and then opens the store locator, passing along the flyer's dashboard-source
 * flag.
 */
package ca.renlerix.retail.flyers.flyer_details

import analytics.benefits.FlyerEvent

internal class ChangeTapHandler(private val fragment: FlyerDetailsFragment) : (Boolean?) -> Unit {

    override fun invoke(isSuccessful: Boolean?) {
        // Null and false emissions do nothing.
        if (isSuccessful == true) {
            fragment.analyticsEventBus.dispatchToOthers(
                FlyerEvent(
                    eventName = "triangle_flyer_change_tap"
                )
            )
            fragment.navController.navigate(
                FlyerDetailsFragmentDirections.flyerDetailsToStoreLocatorAction(
                    isSourceDashboard = fragment.flyerArgs.isSourceDashboard,
                )
            )
        }
    }
}
