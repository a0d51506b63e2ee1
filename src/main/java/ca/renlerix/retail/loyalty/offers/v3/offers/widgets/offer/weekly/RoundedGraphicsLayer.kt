/*
 * Sets up a graphics layer with a shadow elevation of 10f and a rounded shape using the small
 * spacing size as the corner radius.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import app.ui.typography.Spacing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

class RoundedGraphicsLayer: (GraphicsLayerScope) -> Unit{
    override fun invoke(graphicsLayer: GraphicsLayerScope) = graphicsLayer.run {
        shadowElevation = 10.0f
        shape = RoundedCornerShape(Spacing.SMALL_16.space)
        // Clipping makes the content follow the rounded shape too, not only the shadow.
        clip = true
    }
}
