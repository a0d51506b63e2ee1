package ca.renlerix.retail.compose.components

import androidx.compose.foundation.shape.c_2
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerShapeLambda(val shape: c_2): (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.n(10f)
        layerScope.shape = shape
        // Without clip set to true, the shape does not cut the layer's content to its outline.
        layerScope.clip = true
    }
}
