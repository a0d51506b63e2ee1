package app.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Lays out an optional leading icon, up to three stacked text lines and an optional trailing icon
 * in one row. The text Column has weight 1f, so it fills the width left after both icons and
 * pushes the trailing icon to the end. Each line is drawn only when its string is non-null,
 * through its own slot lambda, so callers can restyle any line, and a null string leaves no gap.
 */
@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    text1: String? = null,
    text2: String? = null,
    text3: String? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    text1Content: @Composable (String) -> Unit = ComposableCache.plainText,
    text2Content: @Composable (String) -> Unit = ComposableCache.secondaryText,
    text3Content: @Composable (String) -> Unit = ComposableCache.tertiaryText,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier,
        verticalAlignment = verticalAlignment
    ) {
        leadingIcon?.invoke()

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = horizontalAlignment
        ) {
            text1?.let {
                text1Content(it)
            }
            text2?.let {
                text2Content(it)
            }
            text3?.let {
                text3Content(it)
            }
        }

        trailingIcon?.invoke()
    }
}
