/*
 * Suspending job that waits 150 ms and then, if the fragment still has a promo dialog, sets its
 * cutout overlay's end and start in dp from the constructor values.
 */
package ca.renlerix.bank.dashboard.home

import kotlinx.coroutines.delay

class RedeemLockCoachMarkCutoutJob(private val fragment: BankDashBoardHomeFragment, private val cutoutStart: Int, private val cutoutEnd: Int) {
    suspend fun run() {
        delay(150L)
        val promoDialog = fragment.promoDialogFragment
        if (promoDialog != null) {
            val startF = cutoutStart.toFloat()
            val endF = cutoutEnd.toFloat()
            promoDialog.cutoutOverlay?.setCutoutEndDp(endF)
            promoDialog.cutoutOverlay?.setCutoutStartDp(startF)
        }
    }
}
