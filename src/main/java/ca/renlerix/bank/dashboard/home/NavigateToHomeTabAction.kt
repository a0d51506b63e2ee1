package ca.renlerix.bank.dashboard.home

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navController

class NavigateToHomeTabAction(private val fragment: BankDashBoardHomeFragment) :
    Function1<Array<out Any?>, Unit> {
    /**
     * The arguments are ignored; this always opens the store locator (the flyers' change store).
     */
    override fun invoke(args: Array<out Any?>) {
        navController(fragment).navigate(ActionBankDashboardToStoreLocator())
    }
}
