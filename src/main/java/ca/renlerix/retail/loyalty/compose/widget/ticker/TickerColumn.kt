/*
 * Passes a digit wheel through to NumberWheel, turning the transition library's Direction into the
 * ticker's SpinDirection.
 */
@file:JvmName("TickerColumnKt")

package ca.renlerix.retail.loyalty.compose.widget.ticker

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import app.transition.Direction
import ca.renlerix.retail.compose.components.ticker.NumberWheel
import ca.renlerix.retail.compose.components.ticker.SpinDirection

/** One digit's wheel, spinning to [index] in slots of [size]. */
@Composable
@JvmName("TickerColumn")
fun TickerColumn(index: Int, size: Size, direction: Direction) {
    NumberWheel(index, size, direction.spinDirection())
}

/**
 * The when has no else, so a new Direction value stops this from compiling until it gets a
 * mapping.
 */
internal fun Direction.spinDirection(): SpinDirection = when (this) {
    Direction.TopToBottom -> SpinDirection.TopToBottom
    Direction.BottomToTop -> SpinDirection.BottomToTop
}
