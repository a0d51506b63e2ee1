/*
 * Zero-argument callback for the "on stay" action. It records USER_STAYS under
 * accountDeletionResult on the previous back-stack entry, then navigates up. Without a previous
 * entry, only the navigation happens.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import kotlin.jvm.functions.FunctionN
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class StayCallback(private val navController: NavController) : FunctionN<Unit> {

    override val arity: Int get() = 0

    override fun invoke(vararg params: Any?) {
        navController.previousBackStackEntry?.savedStateHandle
            ?.set("accountDeletionResult", DeleteAccountResult.USER_STAYS)
        NavigationController.navigateUp(navController)
    }
}
