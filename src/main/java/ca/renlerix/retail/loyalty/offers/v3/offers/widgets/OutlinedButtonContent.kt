/*
 * Supplies the content of a button as a RowScope extension that draws a vertically centred row:
 * the label in red body text, followed by a small trailing icon in the same red.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import resources.IconPainterFactory
import resources.ResourceColors

internal class OutlinedButtonContent(
    private val label: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            bodyText(
                text = label,
                color = ResourceColors.color(R.color.red),
            )
            // The icon has no content description, so accessibility services read only the label;
            // a start padding of Spacing.TINY_8 separates it from the text, and its size is fixed
            // at 15 dp.
            Icon(
                painter = IconPainterFactory.painter(com.apps.hers.R.drawable.ic_carrot_right_24),
                contentDescription = null,
                modifier = Modifier.padding(start = Spacing.TINY_8.space).size(15.dp),
                tint = ResourceColors.color(R.color.red),
            )
        }
    }
}
