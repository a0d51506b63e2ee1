/*
 * Lays out two slots in a full-width row. The weight parameter is applied as horizontal padding on
 * both sides, not as a layout weight, and its default of 0.dp adds none.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The leading content takes the remaining width; the trailing content follows it at its own size.
@Composable
@JvmName("WeightedRow")
fun WeightedRow(
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    weight: Dp = 0.dp,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = weight),
        arrangement,
        alignment
    ) {
        // weight(1f) gives the Box all width left after trailing is measured. For example, in a
        // 300dp row with a 60dp trailing, leading gets 240dp. align repeats the row's vertical
        // alignment on the Box.
        Box(
            modifier = Modifier
                .weight(1f).align(alignment),
            contentAlignment = Alignment.TopStart
            ) {
            leading()
        }
        // trailing sits outside any Box, so it keeps its own size and ends the row.
        trailing()
    }
}
