/*
 * Renders text through bodyTextSemantic with all other arguments left at their defaults.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import app.ui.typography.AppTextComponents.bodyTextSemantic

@Composable
fun PlainLabelComposable(text: String) {
    bodyTextSemantic(text = text)
}
