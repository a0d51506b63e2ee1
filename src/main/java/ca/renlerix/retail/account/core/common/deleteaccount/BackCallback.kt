package ca.renlerix.retail.account.core.common.deleteaccount

import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class BackCallback(private val navController: NavController) : (Array<Any>) -> Unit {

    /**
     * Goes up without writing any accountDeletionResult, unlike StayCallback, so the previous
     * screen receives no value from this path.
     */
    override fun invoke(params: Array<Any>) {
        val navigator = navController
        if (navigator != null) {
            NavigationController.navigateUp(navigator)
        } else {
            // Only reachable with a missing navigator.
            navController.navigateUp()
        }
    }
}
