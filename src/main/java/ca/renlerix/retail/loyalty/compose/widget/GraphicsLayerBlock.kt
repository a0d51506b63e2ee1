/*
 * A graphics-layer block that sets a fixed 10f shadow elevation and a Spacing.SMALL_16 rounded
 * shape, and clips the layer's content to that shape.
 */
package ca.renlerix.retail.loyalty.compose.widget

import app.ui.typography.Spacing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerBlock : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shadowElevation = 10.0f
        graphicsLayer.shape = RoundedCornerShape(Spacing.SMALL_16.space)
        graphicsLayer.clip = true
    }
}
