/*
 * A graphicsLayer block that only sets a 5-pixel shadow elevation and applies no scaling.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.ui.graphics.GraphicsLayerScope

class SwapCardScaleBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shadowElevation = 5f
    }
}
