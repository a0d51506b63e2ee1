package ca.renlerix.retail.loyalty.card_transactions

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class BackNavigationAction(@JvmField val fragment: RewardCardDetailsFragment) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        // androidx.navigation.NavHostController instances go through New Relic's NavigationController.popBackStack, and any
        // other controller calls k() directly. args is ignored.
        val navController: androidx.navigation.NavController = a3.c_2.a(fragment)
        if (navController !is androidx.navigation.NavHostController) {
            navController.k()
        } else {
            NavigationController.popBackStack(navController)
        }
    }
}
