/*
 * Stores each reported Rect in the given MutableState, so composables reading that state recompose
 * with the latest bounds.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

class BoundsStateUpdater(private val boundsState: MutableState<Rect?>) : Function1<Rect, Unit> {
    override fun invoke(p0: Rect) {
        boundsState.value = p0
    }
}
