/*
 * Configures a graphics layer with a 1-pixel shadow and separate radii for the top and bottom
 * corners, clipping the content to that shape. It can be passed wherever a GraphicsLayerScope
 * block is expected.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class RoundedCornersGraphicsBlock(
    private val topCornerRadius: Dp,
    private val bottomCornerRadius: Dp
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shadowElevation = 1f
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
