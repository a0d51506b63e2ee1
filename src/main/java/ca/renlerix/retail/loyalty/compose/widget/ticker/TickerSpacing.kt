@file:JvmName("TickerSpacingKt")

package ca.renlerix.retail.loyalty.compose.widget.ticker

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ca.renlerix.retail.compose.components.ticker.TickerBox

/** Measures one digit and hands its width and height to [content]. */
@Composable
fun SpacedContent(content: @Composable (charWidth: Dp, charHeight: Dp) -> Unit) {
    TickerBox(content)
}
