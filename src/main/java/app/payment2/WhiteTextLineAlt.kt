/*
 * Shows text through buttonText in white, making the same call that WhiteTextLine makes.
 */
package app.payment2

import androidx.compose.runtime.Composable
import app.compose.semantics.buttonText
import app.ui.color.ColorToken

@Composable
fun WhiteTextLineAlt(text: String) {
    buttonText(
        text = text,
        color = ColorToken.WHITE.color
    )
}
