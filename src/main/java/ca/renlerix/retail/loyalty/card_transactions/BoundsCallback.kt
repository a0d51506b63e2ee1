package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Passes the bounds of the laid out element to [callback].
 */
class BoundsCallback(@JvmField val callback: (Rect) -> Unit) : (LayoutCoordinates) -> Unit {

    /**
     * Bounds are recomputed on each call and handed on without caching.
     */
    override fun invoke(coords: LayoutCoordinates) {
        val bounds = coords.boundsInRoot()

        callback.invoke(bounds)
    }
}
