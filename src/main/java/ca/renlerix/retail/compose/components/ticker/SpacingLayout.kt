/*
 * Layout modifier that measures its child with the incoming constraints but reports only the
 * child's width and a height of the given spacing, placing the child at the top-left.
 */
package ca.renlerix.retail.compose.components.ticker

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class SpacingLayout(spacing: Dp) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    private val spacing: Dp = spacing
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return measureScope.layout(
            placeable.width,
            with(measureScope) {
                // Content taller than this overflows the reported height.
                spacing.roundToPx()
            }
        ) {
            placeable.place(0, 0)
        }
    }
}
