/*
 * Each call reads the element's bounds relative to the root and stores their top edge, in pixels,
 * in sizeState, so composables reading that state see the latest value.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Stores one coordinate of the element's bounds in [sizeState].
 */
class SizeCapture(@JvmField val sizeState: MutableState<Float?>) : (LayoutCoordinates) -> Unit {

    override fun invoke(coords: LayoutCoordinates) {
        val captured: Float = coords.boundsInRoot().top
        sizeState.value = captured
    }
}
