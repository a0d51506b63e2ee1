/*
 * Reads whether the coach mark should show for a user and posts the result to offersLoading.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import java.util.function.Consumer

internal class CoachMarkVisibilityConsumer(private val viewModel: TriangleDashBoardViewModel) : Consumer<String> {

    override fun accept(userId: String) {
        val showCoachMarkEnabled =
            viewModel.cttUserSettings.preferences.getBoolean("coach_mark_dashboard" + userId, true)
        viewModel.offersLoading.postValue(showCoachMarkEnabled)
    }
}
