/*
 * Renders text through headlineTextSemantic in semi-bold weight, leaving its other arguments at
 * their defaults.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents.headlineTextSemantic

@Composable
fun StyledLabelComposable(text: String) {
    headlineTextSemantic(text = text, fontWeight = FontWeight.SemiBold)
}
