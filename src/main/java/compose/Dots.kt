/*
 * Draws a row of page-indicator dots as a window centred on the selected index. Each dot's
 * diameter comes from a DotSizes value: the two outermost positions get edge, the next ones in get
 * preEdge, and the rest get middle. Dots outside the window are not drawn at all. The selected dot
 * is painted with selectedColor and every other dot with color.
 */
package compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp

@Composable
@JvmName("Dots")
fun Dots(
    size: Int,
    selectedIndex: Int,
    maxDisplay: Int = 7,
    sizes: DotSizes = DotSizes(),
    selectedColor: Color = Color(0xFF262626),
    color: Color = Color(0xFFD4D4D4),
    modifier: Modifier = Modifier
) {

    // With no pages there is nothing to draw, so the Row is not composed at all.
    if (size <= 0) return

    // Example: maxDisplay 7 and selectedIndex 5 give half 3, a window of 2..8, pre-edges at 3 and
    // 7, and middle dots at 4..6. An even maxDisplay such as 6 also gives half 3, so up to 7 dots
    // can show.
    val half = maxDisplay / 2
    val startSelected = selectedIndex - half
    val endSelected = selectedIndex + half

    val startPreEdge = startSelected + 1
    val endPreEdge = endSelected - 1

    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        for (index in 0 until size) {
            // The window is not shifted at the ends. With selectedIndex 0, indices 0 and 1 are
            // middle, 2 is preEdge and 3 is edge, so fewer dots appear.
            val currentSize = when {
                index == startSelected || index == endSelected -> sizes.edge
                index == startPreEdge || index == endPreEdge -> sizes.preEdge
                index in startSelected..endSelected -> sizes.middle
                else -> 0.dp
            }

            // Indices outside the window get 0.dp and are skipped, so they take no space in the
            // Row.
            if (currentSize > 0.dp) {
                Box(
                    modifier = Modifier
                        .size(currentSize)
                        .clip(CircleShape)
                        .background(
                            color = if (index == selectedIndex) selectedColor else color,
                        )
                )
            }
        }
    }
}
