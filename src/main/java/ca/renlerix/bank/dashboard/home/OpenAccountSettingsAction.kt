/*
 * Handles the open-account-settings action: it records an account settings analytics event through
 * the dashboard view model's bus, then opens the account settings bottom sheet. The arguments are
 * ignored.
 */
package ca.renlerix.bank.dashboard.home

import analytics.benefits.AccountAnalyticsEvent
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navController

class OpenAccountSettingsAction(private val fragment: BankDashBoardHomeFragment) :
    Function1<Array<out Any?>, Unit> {
    override fun invoke(params: Array<out Any?>) {
        // The cast throws unless the view model is a BankDashBoardViewModel.
        val viewModel = fragment.viewModel as BankDashBoardViewModel
        viewModel.analyticsEventBus.dispatch(
            AccountSettingEvent(AccountAnalyticsEvent.TRIANGLE_OPEN_ACCOUNT_SETTINGS.analyticsName)
        )
        navController(fragment)
            .navigate(
                R.id.action_bankDashboard_to_accountSettingsBottomSheetFragment
            )
    }
}
