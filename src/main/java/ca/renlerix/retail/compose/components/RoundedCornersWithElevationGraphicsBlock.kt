/*
 * Same layer setup as the 1-pixel variant but with a 10-pixel shadow elevation. Both top corners
 * share one radius and both bottom corners share another, and the content is clipped to the shape.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class RoundedCornersWithElevationGraphicsBlock(
    private val topCornerRadius: Dp,
    private val bottomCornerRadius: Dp
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shadowElevation = 10f
        graphicsLayer.shape =
            RoundedCornerShape(
                topStart = topCornerRadius,
                topEnd = topCornerRadius,
                bottomStart = bottomCornerRadius,
                bottomEnd = bottomCornerRadius,
            )
        graphicsLayer.clip = true
    }
}
