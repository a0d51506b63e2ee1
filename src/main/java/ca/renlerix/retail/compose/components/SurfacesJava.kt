@file:JvmName("Surfaces")

package ca.renlerix.retail.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents

/*
 * The surfaces under the names and parameter lists that the Java-compiled restart lambdas of this package call
 * (Surfaces.BorderedSurface ...): a Dp is a float and a Color a long in Java, and Kotlin gives functions with such
 * parameters names Java can't spell.
 */

@Composable
@JvmName("BorderedSurface")
fun javaBorderedSurface(
    modifier: Modifier,
    backgroundColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    paddingStart: Dp,
    paddingEnd: Dp,
    content: @Composable () -> Unit,
) = ca.renlerix.retail.compose.components.BorderedSurface(
    modifier, backgroundColor, borderColor, borderWidth, paddingStart, paddingEnd, content,
)

/** A card of backgroundColor with rounded corners of radius and an optional border. */
@Composable
@JvmName("BorderedCard")
fun BorderedCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorToken.WHITE.color,
    contentColor: Color = LocalContentColor.current,
    border: BorderStroke? = null,
    radius: Dp = 8.dp,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(radius),
        color = backgroundColor,
        contentColor = contentColor,
        border = border,
        content = content,
    )
}

@Composable
@JvmName("ColoredSurface")
fun javaColoredSurface(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorToken.WHITE.color,
    contentColor: Color = LocalContentColor.current,
    paddingTop: Dp = 0.dp,
    content: @Composable () -> Unit,
) = ca.renlerix.retail.compose.components.ColoredSurface(modifier, backgroundColor, contentColor, paddingTop, content)

/** A width x height box with rounded corners, filled with a left-to-right gradient from startColor to endColor. */
@Composable
@JvmName("GradientSurface")
fun GradientSurface(
    modifier: Modifier,
    startColor: Color,
    endColor: Color,
    width: Dp,
    height: Dp,
    radius: Dp,
    content: @Composable () -> Unit,
) {
    Box(
        modifier
            .size(width, height)
            .clip(RoundedCornerShape(radius))
            .background(Brush.horizontalGradient(listOf(startColor, endColor))),
    ) {
        content()
    }
}
