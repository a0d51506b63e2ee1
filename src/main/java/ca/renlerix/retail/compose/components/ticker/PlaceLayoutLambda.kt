/*
 * Placement block putting the wrapped placeable at the origin with zero z-index, for TickerBox's
 * layout.
 */
package ca.renlerix.retail.compose.components.ticker

import androidx.compose.ui.layout.Placeable

internal class PlaceLayoutLambda(
    val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0, 0f) }
    }
}
