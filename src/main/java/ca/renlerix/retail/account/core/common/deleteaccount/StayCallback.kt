package ca.renlerix.retail.account.core.common.deleteaccount

import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class StayCallback(private val navController: NavController) : (Array<Any>) -> Unit {

    override fun invoke(params: Array<Any>) {
        // Hands USER_STAYS to the previous entry under accountDeletionResult before going up. The
        // value is skipped when there is no previous entry.
        navController.previousEntry()?.stateHandle()
            ?.b(DeleteAccountResult.USER_STAYS, "accountDeletionResult")
        NavigationController.navigateUp(navController)
    }
}
