/*
 * Function object that pops the privacy charter fragment's navigation back stack each time it is
 * invoked; its Unit argument is ignored.
 */
package app.privacy.navigation

import androidx.navigation.NavHostController
import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class BackNavigationHandler(private val fragment: PrivacyCharterFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Read on each call, so the controller current at invocation time is used.
        val navController = fragment.navController
        // Instances of NavHostController go through NavigationController.popBackStack; any other controller
        // gets popBackStack().
        if (navController !is NavHostController) {
            navController.popBackStack()
        } else {
            NavigationController.popBackStack(navController)
        }
    }
}
