/*
 * Draws a column on a white background with a label caption above bold body text, both centered
 * and both in the SITBO_CONTENT_COLOR token.
 */
package app.payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.semantics.bodyBoldText
import app.ui.typography.AppTextComponents
import app.ui.color.ColorToken
import app.ui.typography.Spacing

@Composable
fun SitboContentBlock(label: String, text: String) {
    // Background comes before padding in the modifier chain, so the white fill also covers the
    // TINY_4 padding around the two lines.
    Column(
        modifier = Modifier.background(ColorToken.WHITE.color).padding(Spacing.TINY_4.space),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTextComponents.captionTextSemantic(
            text = label,
            color = ColorToken.SITBO_CONTENT_COLOR.color,
            textAlign = TextAlign.Center
        )
        bodyBoldText(text = text, color = ColorToken.SITBO_CONTENT_COLOR.color, textAlign = TextAlign.Center)
    }
}
