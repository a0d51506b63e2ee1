package ca.renlerix.retail.dashboard.dashboard.home

import analytics.benefits.AccountAnalyticsEvent
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent
import ca.renlerix.retail.dashboard.R

/**
 * The event arguments are ignored. Analytics is dispatched before navigating, so the event is sent
 * even if navigate throws because the action cannot be found from the current destination.
 */
class OpenAccountSettingsAction(
    /** Fragment reference for navigation and actions. */
    private val fragment: TriangleDashBoardHomeFragment,
) : (Array<Any?>) -> Unit {
    /**
     * Invokes the actions to handle opening account settings from the dashboard.
     */
    override fun invoke(events: Array<Any?>) {
        /**Sends a CTT event to notify that the app navigation happened.*/
        fragment.viewModel.analyticsEventBus.dispatch(
            AccountSettingEvent(AccountAnalyticsEvent.TRIANGLE_OPEN_ACCOUNT_SETTINGS.analyticsName),
        )

        /** Opens Account Settings Screen */
        fragment.findNavController().navigate(R.id.action_home_to_account_settings)
    }
}
