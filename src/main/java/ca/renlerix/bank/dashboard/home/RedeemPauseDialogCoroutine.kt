/*
 * After a short wait, shows the redeem-pause confirmation dialog in place of any interrupt dialog.
 * It then starts a coach-mark cutout job over the middle fifth of the screen.
 */
package ca.renlerix.bank.dashboard.home

import androidx.lifecycle.lifecycleScope
import app.biometric.UserIdType
import app.ui.dialog3.ConfirmationDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BankDashBoardHomeFragment.redeemPauseDialog() {
    // Pauses the calling coroutine for 500 ms, not the thread.
    delay(500L)
    if (interruptDialog?.isShowing == true) {
        interruptDialog?.dismiss()
    }
    // Skips everything if the fragment is detached or its state is saved, because showing a
    // fragment dialog after state save is not allowed.
    if (isAdded && !parentFragmentManager.isStateSaved) {
        (viewModel as BankDashBoardViewModel).feedback.dismissDialog()
        dismissReminderFragment()
        promoDialogFragment =
            ConfirmationDialog {
                // As the retail dashboard's coach mark: the offers flag goes off, then the user's
                // coach-mark flag is cleared.
                viewModel.isOffersAvailable.postValue(false)
                // The login type decides which stored user id is read.
                val idType = if (viewModel.cttUserSettings.isTriangleLogin()) UserIdType.TRIANGLE_USER_ID else UserIdType.BANK_USER_ID
                viewModel.credentialsStorage.readSecretAsync(idType, ConsumerResultAdapter(CoachMarkDismisser(viewModel)))
            }
        promoDialogFragment?.show(requireActivity().supportFragmentManager, "redeemPauseDialog")

        val displayMetrics = resources.displayMetrics
        // One fifth of the width; for example, 1080 px gives 216, so the cutout spans 432 to 648
        // px.
        val screenWidth = displayMetrics.widthPixels / 5

        lifecycleScope.launch {
            RedeemLockCoachMarkCutoutJob(this@redeemPauseDialog, screenWidth * 2, screenWidth * 3).run()
        }
    }
}
