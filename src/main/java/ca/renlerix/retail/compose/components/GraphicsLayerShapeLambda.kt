/*
 * Gives a graphics layer a shadow elevation of 10 pixels, and outlines and clips it with the shape
 * passed in.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerShapeLambda(val shape: CornerBasedShape): (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.shadowElevation = 10f
        layerScope.shape = shape
        layerScope.clip = true
    }
}
