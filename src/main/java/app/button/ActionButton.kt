/*
 * Full-width Material 3 button whose content row puts the label text before the caller's icon
 * slot. The default shape, RoundedCornerShape(50), rounds each corner by half the smaller side, so
 * the ends are semicircles. No border is drawn unless one is passed.
 */
package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A full-width button: its text, then its icon. */
@Composable
fun actionButton(
    modifier: Modifier,
    colors: ButtonColors,
    text: String,
    icon: @Composable () -> Unit,
    shape: Shape = RoundedCornerShape(50),
    border: BorderStroke? = null,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = shape, colors = colors, border = border) {
        Text(text)
        icon()
    }
}
