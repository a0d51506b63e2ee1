/*
 * Lays out two composable slots in one full-width row, the start slot first and the end slot
 * second. Callers can override the vertical alignment and the horizontal arrangement.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One line of a transaction row: the start content, then the end content. */
@Composable
fun BankIcon(
    startContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
) {
    // With the default SpaceBetween, the start content sits at the left edge and the end content
    // at the right edge. The default Top alignment lines up their tops.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
    ) {
        startContent()
        endContent()
    }
}
