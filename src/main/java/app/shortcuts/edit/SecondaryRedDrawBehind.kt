/*
 * Paints a secondary-red circle behind content and serves as the draw-behind block for the remove
 * icon.
 */
package app.shortcuts.edit

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.color.ColorToken

object SecondaryRedDrawBehind : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // The circle is centred by default, and its radius equals the smaller side, so a 24x24
        // area gets a circle 48 wide.
        scope.drawCircle(ColorToken.SECONDARY_RED.color, radius = scope.size.minDimension)
    }

}
