/*
 * Shows the given text as button text in the red colour token, with the same shape as the white
 * label lambda.
 */
package bellarix.interac

import androidx.compose.runtime.Composable
import typography.ButtonText
import app.ui.color.ColorToken

class RedTextLambda : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        return ButtonText(
            text = text,
            color = ColorToken.RED.color
        )
    }
}
