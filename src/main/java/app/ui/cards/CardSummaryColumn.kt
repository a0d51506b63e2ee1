/*
 * Stacks a title over a subtitle, both centred in a white rectangle with TINY_4 padding. Both
 * texts use the same content colour.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import app.ui.typography.AppTextComponents.bodyTextSemantic
import app.compose.semantics.bodyText

@Composable
fun CardSummaryColumn(
    title: String,
    subtitle: String
) {
    // Background comes before padding in the chain, so the white fill also covers the padded
    // margin.
    Column(
        modifier = Modifier
            .background(ColorToken.WHITE.color, RectangleShape)
            .padding(Spacing.TINY_4.space),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val contentColor = ColorToken.SITBO_CONTENT_COLOR
        // Title and subtitle differ only in the text helper drawing them: bodyTextSemantic for the
        // title and bodyText for the subtitle. Their colour and alignment are the same.
        bodyTextSemantic(
            text = title,
            color = contentColor.color,
            textAlign = TextAlign.Center
        )
        bodyText(
            text = subtitle,
            color = contentColor.color,
            textAlign = TextAlign.Center
        )
    }
}
