/*
 * Draws the given text through buttonText, coloured white.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import app.compose.semantics.buttonText
import androidx.compose.ui.graphics.Color

@Composable
fun CaptionTextComposable(text: String) {
    buttonText(text = text, color = Color.White)
}
