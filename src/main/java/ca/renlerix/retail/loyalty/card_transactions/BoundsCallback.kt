package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Passes the bounds of the laid out element to [callback].
 */
class BoundsCallback(@JvmField val callback: (t0.f_2) -> Unit) : (LayoutCoordinates) -> Unit {

    /**
     * Bounds are recomputed on each call and handed on without caching.
     */
    override fun invoke(coords: LayoutCoordinates) {
        val bounds = androidx.compose.ui.layout.F_2.b(coords)

        callback.invoke(bounds)
    }
}
