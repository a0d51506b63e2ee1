package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.runtime.Composable
import app.compose.semantics.buttonText
import app.ui.color.ColorToken

/**
 * This composable is used to display the button text in white.
 *
 * @param text Button text
 */
@Composable
fun SlideOutWhiteTextContent(text: String) {
    // Pairs with the red button container set in ModalSheetContent.
    buttonText(text = text, color = ColorToken.WHITE.color)
}
