/*
 * Turns off the dashboard coach mark for one user by storing false under a key that appends the
 * user id, e.g. "coach_mark_dashboard42".
 */
package ca.renlerix.bank.dashboard.home

import java.util.function.Consumer

class CoachMarkDismisser(private val viewModel: BankDashBoardViewModel) : Consumer<String> {
  override fun accept(userId: String) {
    val sharedPreferences = viewModel.cttUserSettings.preferences
    sharedPreferences.edit().putBoolean("coach_mark_dashboard$userId", false).apply()
  }
}
