/*
 * Wrappers over Material 3 buttons that take their colors and shape from the caller. Button draws
 * its label through textComposable. TextButton is outlined, puts the icon before the text, and
 * draws no border unless one is given.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A filled button whose label is drawn by [textComposable]. */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    colors: ButtonColors,
    textComposable: @Composable (String) -> Unit,
    shape: Shape,
    text: String,
) {
    // The fully qualified name calls Material's Button instead of this function of the same name,
    // which would call itself.
    androidx.compose.material3.Button(onClick = onClick, modifier = modifier, colors = colors, shape = shape) {
        textComposable(text)
    }
}

/** An outlined text button: the icon, then the text. */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    colors: ButtonColors,
    text: String,
    icon: @Composable () -> Unit = {},
    shape: Shape,
    onClick: () -> Unit,
) {
    OutlinedButton(onClick = onClick, modifier = modifier, shape = shape, colors = colors, border = border) {
        icon()
        Text(text)
    }
}
