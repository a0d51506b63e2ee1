package app.shortcuts.edit

import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.color.ColorToken

internal class DrawBackgroundBehind : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // The rect starts at the origin and takes the full size, so the whole
        // bounds are covered.
        drawRect(color = ColorToken.SECONDARY_GREEN.color)
    }
}
