package app.button

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Default renderer for ActionRow's third line, showing the string with Material Text defaults.
 */
internal val TextLambdaThree: @Composable (String) -> Unit = { textString ->
    Text(text = textString)
}
