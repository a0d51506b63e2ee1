package ca.renlerix.retail.loyalty.card_transactions

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

class BackNavigationAction(@JvmField val fragment: RewardCardDetailsFragment) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        // androidx.navigation.NavHostController instances go through New Relic's NavigationController.popBackStack, and any
        // other controller calls popBackStack() directly. args is ignored.
        val navController: androidx.navigation.NavController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
        if (navController !is androidx.navigation.NavHostController) {
            navController.popBackStack()
        } else {
            NavigationController.popBackStack(navController)
        }
    }
}
