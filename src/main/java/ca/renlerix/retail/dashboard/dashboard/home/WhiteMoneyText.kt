package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.AppTextComponents.bodyTextSemantic
import app.ui.color.ColorToken

/**
 * Composable:
 * White Money Text
 *
 * Shows money text in white color.
 *
 * @param text This is Money text string
 */
@Composable
fun WhiteMoneyText(text: String) {
    // The color is always the white token, and the modifier adds nothing beyond the default.
    bodyTextSemantic(
        text = text,
        color = ColorToken.WHITE.color,
        modifier = Modifier,
    )
}
