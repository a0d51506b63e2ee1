/*
 * Dispatches an OpenBankSelectEvent and then navigates from the dashboard to the contact-us
 * screen; the arguments are ignored.
 */
package ca.renlerix.bank.dashboard.home

import analytics.events.OpenBankSelectEvent
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navController

class NavigateToHelpAction(private val fragment: BankDashBoardHomeFragment) :
    Function1<Array<out Any?>, Unit> {

    override fun invoke(args: Array<out Any?>) {
        // The cast throws unless the fragment's view model is a BankDashBoardViewModel.
        val viewModel = fragment.viewModel as BankDashBoardViewModel
        viewModel.analyticsEventBus.dispatch(OpenBankSelectEvent())
        navController(fragment)
            .navigate(R.id.action_bankDashboard_to_bankContactUsFragment)
    }
}
