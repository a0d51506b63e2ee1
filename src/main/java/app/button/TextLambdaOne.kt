package app.button

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Default renderer for ActionRow's first line, showing the string with Material Text defaults.
 */
internal val TextLambdaOne: @Composable (String) -> Unit = { textString ->
    Text(text = textString)
}
