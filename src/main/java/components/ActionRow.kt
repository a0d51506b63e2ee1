package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A row of the rewards screens: leading content, a title over a subtitle (or body), then the
 * icon, the row's own content and the trailing content. A null title or subtitle draws nothing.
 */
@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    body: String? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    headline: @Composable (String) -> Unit = { Text(it) },
    bodyText: @Composable (String) -> Unit = { Text(it) },
    leadingContent: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
    icon: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = verticalAlignment) {
        leadingContent()
        Column(modifier = Modifier.weight(1f), horizontalAlignment = horizontalAlignment) {
            title?.let { headline(it) }
            (subtitle ?: body)?.let { bodyText(it) }
        }
        icon()
        content()
        trailingContent()
    }
}
