package app.privacy.navigation

import X2.h0_2
import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

/**
 * Back handler; the Unit argument is not used.
 */
class BackNavigationHandler(private val fragment: PrivacyCharterFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val navController = fragment.navController
        // Instances of h0_2 go through NavigationController.popBackStack; any other controller
        // gets k().
        if (navController !is h0_2) {
            navController.k()
        } else {
            NavigationController.popBackStack(navController)
        }
    }
}
