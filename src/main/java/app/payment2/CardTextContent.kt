/*
 * Renders a string through bodyText with the color fixed to white. CardTextComposables.textLambda
 * wraps it.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.semantics.bodyText

class CardTextContent {
    @Composable
    operator fun invoke(text: String) = bodyText(
        text = text,
        color = Color.White
    )
}
