package ca.renlerix.retail.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.color.ColorToken

/** A surface of backgroundColor with a border, its content inset at the start and the end. */
@Composable
fun BorderedSurface(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    paddingStart: Dp,
    paddingEnd: Dp,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = backgroundColor, border = BorderStroke(borderWidth, borderColor)) {
        Box(Modifier.padding(start = paddingStart, end = paddingEnd)) { content() }
    }
}

/** The white card surface of the payment screens. */
@Composable
fun WhiteSurface(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    paddingStart: Dp,
    paddingEnd: Dp,
    content: @Composable () -> Unit
) = BorderedSurface(modifier, backgroundColor, borderColor, borderWidth, paddingStart, paddingEnd, content)

/** A surface in a card's colours, its content inset from the top. */
@Composable
fun ColoredSurface(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorToken.WHITE.color,
    contentColor: Color = LocalContentColor.current,
    paddingTop: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = backgroundColor, contentColor = contentColor) {
        Box(Modifier.padding(top = paddingTop)) { content() }
    }
}
