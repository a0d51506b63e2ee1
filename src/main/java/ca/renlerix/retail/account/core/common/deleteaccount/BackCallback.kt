/*
 * Zero-argument callback for the screen's "on back" action. It navigates up through the
 * NavigationController helper and, unlike StayCallback, stores no accountDeletionResult for the
 * previous screen.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import kotlin.jvm.functions.FunctionN
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class BackCallback(private val navController: NavController) : FunctionN<Unit> {

    /**
     * Declares zero parameters, so callers invoke it with no arguments.
     */
    override val arity: Int get() = 0

    override fun invoke(vararg params: Any?) {
        val navigator = navController
        if (navigator != null) {
            NavigationController.navigateUp(navigator)
        } else {
            // Only reachable with a missing navigator.
            navController.navigateUp()
        }
    }
}
