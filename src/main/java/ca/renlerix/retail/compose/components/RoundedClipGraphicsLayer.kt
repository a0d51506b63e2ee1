/*
 * Implements the graphicsLayer block type, so an instance can be passed to Modifier.graphicsLayer.
 * It gives a 10px shadow and a shape with square top corners and rounded bottom corners.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.typography.Spacing

class RoundedClipGraphicsLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            shadowElevation = 10f
            shape = RoundedCornerShape(
                topStart = Spacing.NONE.space,
                topEnd = Spacing.NONE.space,
                bottomEnd = Spacing.MEDIUM_24.space,
                bottomStart = Spacing.MEDIUM_24.space
            )
            // Clips the content to the bottom-rounded shape.
            clip = true
        }
    }
}
