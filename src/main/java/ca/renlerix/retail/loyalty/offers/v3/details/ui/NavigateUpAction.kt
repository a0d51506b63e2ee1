/*
 * Moves the offer detail fragment's navigation up one level, through the instrumented navigateUp,
 * whenever invoked.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

internal class NavigateUpAction(private val fragment: OfferDetailFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        NavigationController.navigateUp(fragment.navController)
    }
}
