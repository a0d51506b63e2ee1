package ca.renlerix.bank.dashboard.home

import androidx.lifecycle.lifecycleScope
import app.ui.dialog3.ConfirmationDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BankDashBoardHomeFragment.redeemPauseDialog() {
    // Waits 500 ms before closing any showing interrupt dialog and opening this one.
    delay(500L)
    if (interruptDialog?.isShowing == true) {
        interruptDialog?.dismiss()
    }
    if (isAdded && !parentFragmentManager.P()) {
        (viewModel as BankDashBoardViewModel).feedback.onRedeemPauseShown()
        dismissReminderFragment()
        promoDialogFragment =
            ConfirmationDialog(ImageTup(this, 0))
        promoDialogFragment?.show(requireActivity().supportFragmentManager, "redeemPauseDialog")

        val displayMetrics = resources.displayMetrics
        // Integer division: a width of 1080 px gives 216, so cutWidth receives 432 and 648, which
        // are two and three fifths.
        val screenWidth = displayMetrics.widthPixels / 5

        lifecycleScope.launch {
            cutWidth(screenWidth * 2, screenWidth * 3)
        }
    }
}
