/*
 * Shows the given text as a semantic headline1 in bold weight.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

@Composable
fun StyledTextLine(text: String) {
    AppTextComponents.headline1TextSemantic(
        text = text,
        fontWeight = FontWeight.Bold
    )
}
