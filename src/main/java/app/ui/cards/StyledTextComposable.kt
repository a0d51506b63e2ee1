/*
 * Draws the given text with headlineTextSemantic at semi-bold weight, with every other argument
 * left at its default.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents.headlineTextSemantic

@Composable
fun StyledTextComposable(text: String) {
    headlineTextSemantic(text = text, fontWeight = FontWeight.SemiBold)
}
