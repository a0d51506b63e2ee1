/*
 * Draws the given text with bodyTextSemantic and its default styling.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import app.ui.typography.AppTextComponents.bodyTextSemantic

@Composable
fun PlainTextComposable(text: String) {
    bodyTextSemantic(text = text)
}
