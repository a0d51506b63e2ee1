/*
 * Posts to the view model's live data whether the dashboard coach mark should show, read from a
 * per-user key; unset keys give true.
 */
package ca.renlerix.bank.dashboard.home

import java.util.function.Consumer

class CoachMarkPreferenceConsumer(
    private val viewModel: BankDashBoardViewModel
) : Consumer<String> {
    override fun accept(triangleUserId: String) {
        viewModel.coachMarkLive.postValue(
            viewModel.cttUserSettings.preferences.getBoolean(
                "coach_mark_dashboard" + triangleUserId, true
            )
        )
    }
}
