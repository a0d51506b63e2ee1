package theme

import androidx.compose.ui.graphics.Brush
import app.ui.color.ColorToken

/** The dark gradient behind the white label of a space card. */
fun backgroundGradient(): Brush = Brush.horizontalGradient(listOf(ColorToken.SITBO.color, ColorToken.WORLD_ELITE.color))
