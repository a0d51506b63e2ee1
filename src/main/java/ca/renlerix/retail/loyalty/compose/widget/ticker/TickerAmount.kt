@file:JvmName("TickerAmountKt")

package ca.renlerix.retail.loyalty.compose.widget.ticker

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import ca.renlerix.retail.compose.components.ticker.DigitText

/** One digit of a wheel, one slot of [size] tall. */
@Composable
@JvmName("TickerAmount")
fun TickerAmount(index: Int, size: Size) {
    DigitText(index, size)
}
