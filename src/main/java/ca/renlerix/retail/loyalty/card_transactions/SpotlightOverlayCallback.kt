/*
 * Shows the spotlight tutorial overlay around a given composable's bounds, with at most one
 * visible at a time. The overlay is stored on the fragment and given a DismissOverlayCallback.
 * That callback clears the initialized flag this check requires, so the overlay is not shown
 * again.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.graphics.RectF
import android.os.Build
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.Lifecycle
import ca.renlerix.retail.loyalty.card_transactions.widgets.SpotlightOverlayDialog

class SpotlightOverlayCallback(private val fragment: RewardsFragment) : Function2<Rect, Float, Unit> {
    override fun invoke(p0: Rect, p1: Float) {
        val spotlight = p0
        val spotlightRect = spotlight
        val f = p1
        // From API 35 the offset is ignored; below it, the offset is subtracted from top and
        // bottom. For example, a rect with top 300 and offset 80 gets top 220 below API 35.
        val offsetInPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            0f
        } else {
            f
        }
        if ((fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && fragment.viewModel.isInitializedLiveData.value == true)
            && (fragment.overlay == null || !fragment.overlay!!.isVisible)
        ) {
            val rect = RectF()
            rect.left = spotlightRect.left
            rect.right = spotlightRect.right
            rect.top = spotlightRect.top - offsetInPx
            rect.bottom = spotlightRect.bottom - offsetInPx
            fragment.overlay = SpotlightOverlayDialog(rect)
            fragment.overlay!!.show(
                fragment.requireActivity().supportFragmentManager,
                "overlay"
            )
            fragment.overlay?.dismissCallback = DismissOverlayCallback(fragment)
        }
    }
}
