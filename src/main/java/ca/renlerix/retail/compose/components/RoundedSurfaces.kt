/*
 * Two Compose wrappers: one hands its arguments to a Material Surface with a rounded shape, and
 * the other sets an icon slot and an annotated text side by side in a Row.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A surface whose corners are rounded by borderSize. */
@Composable
fun roundedDefaultSurface(
    modifier: Modifier = Modifier,
    color: Color,
    border: BorderStroke? = null,
    borderSize: Dp,
    content: @Composable () -> Unit
) {
    // borderSize sets the corner radius, not the border's thickness; the stroke comes only from
    // border, and null draws none.
    Surface(modifier = modifier, shape = RoundedCornerShape(borderSize), color = color, border = border, content = content)
}

/** A line of styled text after its icon. */
@Composable
fun embeddedLinkHyperTextToColor(modifier: Modifier = Modifier, fullAnnotatedString: AnnotatedString, prefixIcon: @Composable () -> Unit) {
    Row(modifier) {
        prefixIcon()
        // This 8 dp start padding is the only gap after the icon.
        Text(fullAnnotatedString, Modifier.padding(start = 8.dp))
    }
}
