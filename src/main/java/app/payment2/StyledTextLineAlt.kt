/*
 * Shows text as a bold semantic headline1, making the same call that StyledTextLine makes.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

@Composable
fun StyledTextLineAlt(text: String) {
    AppTextComponents.headline1TextSemantic(
        text = text,
        fontWeight = FontWeight.Bold
    )
}
