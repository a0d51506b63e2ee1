package ca.renlerix.retail.dashboard.dashboard.home

import app.ui.dialog3.ConfirmationDialog
import kotlinx.coroutines.delay

internal suspend fun TriangleDashBoardHomeFragment.showRedeemLockCoachMark(
    cutoutStart: Int,
    cutoutEnd: Int
) {

    // activeDialogFragment is read only after the 150 ms wait. If no dialog exists then, nothing
    // changes.
    delay(150)

    // Apply the cutout bounds to the overlay of the dialog, if one is shown.
    val dialog = activeDialogFragment as? ConfirmationDialog
    if (dialog != null) {
        dialog.cutoutOverlay?.setCutoutEndDp(cutoutEnd.toFloat())
        dialog.cutoutOverlay?.setCutoutStartDp(cutoutStart.toFloat())
    }
}
