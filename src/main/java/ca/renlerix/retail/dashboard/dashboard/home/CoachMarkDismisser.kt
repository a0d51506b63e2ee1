/*
 * Turns off the dashboard coach mark for one user by storing false under a per-user key.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import java.util.function.Consumer

internal class CoachMarkDismisser(private val viewModel: TriangleDashBoardViewModel) : Consumer<String> {

    /**
     * apply() writes in the background. CoachMarkVisibilityConsumer reads this same key.
     */
    override fun accept(userId: String) = viewModel.cttUserSettings.preferences
        .edit().putBoolean("coach_mark_dashboard" + userId, false).apply()
}
