package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.semantics.bodyText
import app.ui.color.ColorToken

/**
 * This composable is to display the body text.
 *
 * @param text Text to display as body.
 */
@Composable
internal fun SlideOutBodyContent(text: String) {
    // Unlike the headline, this adds no vertical padding and draws in grey rather than black.
    bodyText(text = text,
    modifier = Modifier.testTag("Rewards:SlideOutTextBody").fillMaxWidth(),
    color = ColorToken.GREY_85.color, textAlign = TextAlign.Center)
}
