/*
 * Sizes ticker content by one sample character: it first subcomposes and measures a semibold
 * headline "0", converts its pixel size to dp, then composes the content with that width and
 * height and measures it. The box takes the content's size; the sample is only measured, never
 * placed.
 */
@file:JvmName("TickerBoxKt")

package ca.renlerix.retail.compose.components.ticker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.ui.typography.AppTextComponents.headline1TextSemantic

@Composable
internal fun TickerBox(content: @Composable (charWidth: Dp, charHeight: Dp) -> Unit) {
    // Remembered, so the same measure policy is kept across recompositions.
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember {
        { constraints ->
            // A sample digit is measured first so every wheel slot gets its size
            val charPlaceable = subcompose("char") {
                headline1TextSemantic(text = "0", fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            }.first().measure(constraints)
            // toDp uses the measure scope's density, so the cell is in dp whatever the screen.
            val charWidth = charPlaceable.width.toDp()
            val charHeight = charPlaceable.height.toDp()
            val contentPlaceable = subcompose("content") {
                content(charWidth, charHeight)
            }.first().measure(constraints)
            layout(
                contentPlaceable.width,
                contentPlaceable.height,
                placementBlock = PlaceLayoutLambda(contentPlaceable)
            )
        }
    }
    SubcomposeLayout(measurePolicy = measurePolicy)
}
