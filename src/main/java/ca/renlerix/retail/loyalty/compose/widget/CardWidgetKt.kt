/*
 * Wraps caller content in a Material Surface whose graphics layer, set by GraphicsLayerBlock, adds
 * a shadow, rounds the corners to Spacing.SMALL_16 and clips to that shape. borderColorStart
 * becomes the Surface fill and borderColorEnd becomes its content color. By default the end color
 * is derived from the start color through contentColorFor. CardWidget needs an explicit elevation,
 * while CardWidgetWithDefaults also takes an optional border.
 */
@file:JvmName("CardWidgetKt")

package ca.renlerix.retail.loyalty.compose.widget

import app.ui.typography.Spacing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

@JvmName("CardWidget")
@Composable
fun CardWidget(
    modifier: Modifier = Modifier,
    borderColorStart: Color = MaterialTheme.colors.surface,
    borderColorEnd: Color = contentColorFor(borderColorStart),
    elevation: Dp,
    content: @Composable () -> Unit
) {

    // remember keeps a single GraphicsLayerBlock instance across recompositions, so graphicsLayer
    // gets the same block each time.
    Surface(
        modifier = modifier.graphicsLayer(remember { GraphicsLayerBlock() }),
        color = borderColorStart,
        contentColor = borderColorEnd,
        elevation = elevation,
        content = { content() }
    )

}


@JvmName("CardWidgetWithDefaults")
@Composable
fun CardWidgetWithDefaults(
    modifier: Modifier = Modifier,
    borderColorStart: Color = MaterialTheme.colors.surface,
    borderColorEnd: Color = contentColorFor(borderColorStart),
    shape: BorderStroke? = null,
    elevation: Dp = Spacing.NONE.space,
    content: @Composable () -> Unit
) {

    // The Surface shape matches the layer's clip shape. The BorderStroke passed as shape is the
    // border, and null draws none.
    Surface(
        modifier = modifier.graphicsLayer(remember { GraphicsLayerBlock() }),
        shape = RoundedCornerShape(Spacing.SMALL_16.space),
        color = borderColorStart,
        contentColor = borderColorEnd,
        border = shape,
        elevation = elevation,
        content = { content() }
    )

}
