package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores one coordinate of the element's bounds in [sizeState].
 */
class SizeCapture(@JvmField val sizeState: MutableState<Float?>) : (LayoutCoordinates) -> Unit {

    override fun invoke(coords: LayoutCoordinates) {
        // Only field b of the bounds is stored, and each call overwrites the previous value.
        val captured: Float = androidx.compose.ui.layout.F_2.b(coords).b
        sizeState.value = captured
    }
}
