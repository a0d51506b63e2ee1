/*
 * Lays out a button's inner content: a row faded according to the enabled flag, holding one
 * weighted column that passes the button text to the caller's content lambda.
 */
package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.compose.semantics.Opacity
import app.ui.typography.Spacing

@Composable
fun ButtonRowContent(
    modifier: Modifier,
    enabled: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    content: @Composable (String) -> Unit,
    text: String,
) {
        // Disabled content is drawn at the MEDIUM opacity level rather than MAX, and this alpha
        // fades everything inside the row.
        val opacity = if (enabled) Opacity.MAX.opacity else Opacity.MEDIUM.opacity
        Row(
            modifier = modifier.alpha(opacity).padding(vertical = Spacing.TINY_8.space),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the column the row width left after padding, and its content stays
            // aligned top-start.
            Column(
                modifier = Modifier
                    .padding(horizontal = Spacing.TINY_8.space)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {
                content(text)
            }

        }
}
