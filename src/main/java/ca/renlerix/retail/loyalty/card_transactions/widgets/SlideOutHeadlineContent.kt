/*
 * Renders the sheet headline full width, centred and black, with small vertical padding and a test
 * tag, and is reached through SlideOutComposables.headlineLambda.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.Spacing
import app.compose.semantics.headline1Text
import app.ui.color.ColorToken

/**
 * This composable is to display the headline text.
 *
 * @param headlineText Text to display as headline.
 */
@Composable
internal fun SlideOutHeadlineContent(headlineText: String) {
    // Padding is applied after fillMaxWidth, so it adds space above and below without narrowing
    // the width.
    headline1Text(text = headlineText,
        modifier = Modifier.testTag("Rewards:SlideOutHeadline").fillMaxWidth()
            .padding(vertical = Spacing.TINY_8.space),
        color = ColorToken.BLACK.color, textAlign = TextAlign.Center)
}
