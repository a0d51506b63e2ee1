package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import design.BodyText

/** [leading?] [title column (weighted)] [trailing]: the row form that takes its title as a plain string. */
@Composable
fun WeightedRowWithIcon(
    modifier: Modifier = Modifier,
    title: String,
    titleContent: @Composable (label: String) -> Unit = { BodyText(it) },
    trailingContent: @Composable () -> Unit,
    leadingContent: (@Composable () -> Unit)? = null,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        leadingContent?.invoke()
        Box(Modifier.weight(1f)) { titleContent(title) }
        trailingContent()
    }
}
