/*
 * Draws the given text through buttonText in the white colour token.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import app.ui.color.ColorToken
import app.compose.semantics.buttonText

@Composable
fun WhiteTextComposable(text: String) {
    buttonText(text = text, color = ColorToken.WHITE.color)
}
