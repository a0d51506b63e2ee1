/*
 * Shows the given text through buttonText in the white color token.
 */
package app.payment2

import androidx.compose.runtime.Composable
import app.compose.semantics.buttonText
import app.ui.color.ColorToken

@Composable
fun WhiteTextLine(text: String) {
    buttonText(
        text = text,
        color = ColorToken.WHITE.color
    )
}
