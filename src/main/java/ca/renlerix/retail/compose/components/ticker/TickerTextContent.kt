/*
 * Lays out one ticker row: each character of the number goes through TickerChar using a cell Size
 * built from the measured width and height, with prefix and suffix as plain text only when
 * non-empty.
 */
package ca.renlerix.retail.compose.components.ticker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Text

@Composable
internal fun TickerTextContent(
    text: TickerNumber,
    modifier: Modifier,
    direction: SpinDirection,
    charWidth: Dp,
    charHeight: Dp
) {
    // Size carries the dp values as plain floats, which DigitText and NumberWheel read back as dp.
    val size = Size(charWidth.value, charHeight.value)
    Column {
        // The row is cut to one character's height so only the current digit of each wheel shows
        Row(
            modifier = modifier
                .clip(RectangleShape)
                .layout(remember(charHeight) { SpacingLayout(charHeight) })
                .wrapContentSize()
        ) {
            if (text.prefix.isNotEmpty()) {
                Text(text.prefix)
            }
            for (c in text.number.toCharArray()) {
                TickerChar(c, size, direction)
            }
            if (text.suffix.isNotEmpty()) {
                Text(text.suffix)
            }
        }
    }
}
