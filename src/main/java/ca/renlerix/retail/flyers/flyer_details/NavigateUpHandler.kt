/*
 * Navigation-up callback. Each call pops the fragment's nav controller through
 * NavigationController.navigateUp.
 */
package ca.renlerix.retail.flyers.flyer_details

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

internal class NavigateUpHandler(val fragment: FlyerDetailsFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        NavigationController.navigateUp(fragment.navController)
    }
}
