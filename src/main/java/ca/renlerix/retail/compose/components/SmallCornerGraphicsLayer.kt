/*
 * Applies a 10-pixel shadow and a uniform rounded shape whose radius is the SMALL_16 spacing
 * value, clipping the layer's content to those corners.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.typography.Spacing

class SmallCornerGraphicsLayer : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shadowElevation = 10f
        graphicsLayer.shape = RoundedCornerShape(Spacing.SMALL_16.space)
        graphicsLayer.clip = true
    }
}
