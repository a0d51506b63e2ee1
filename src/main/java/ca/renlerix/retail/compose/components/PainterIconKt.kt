/*
 * Wraps the Material Icon for a Painter. The default tint is the ambient content colour with the
 * ambient content alpha applied, which matches the usual Material icon tint.
 */
@file:JvmName("PainterIconKt")

package ca.renlerix.retail.compose.components

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
@JvmName("PainterIcon")
fun PainterIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {

    // All arguments are passed through unchanged.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}
