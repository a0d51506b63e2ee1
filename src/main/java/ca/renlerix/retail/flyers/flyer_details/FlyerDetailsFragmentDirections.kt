package ca.renlerix.retail.flyers.flyer_details

import androidx.navigation.NavDirections

/** The flyer details screen's navigation actions (nav graph: flyerDetailsFragment). */
object FlyerDetailsFragmentDirections {
    fun flyerDetailsToStoreLocatorAction(isSourceDashboard: String?): NavDirections =
        FlyerDetailsToStoreLocatorAction(isSourceDashboard)
}
