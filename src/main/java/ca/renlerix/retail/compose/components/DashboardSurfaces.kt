package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/** A row: optional leading content, an optional title taking the free width, then [content]. */
@Composable
fun ContentRow(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    title: String? = null,
    leadingContent: @Composable () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    Row(modifier, verticalAlignment = verticalAlignment) {
        leadingContent()
        if (title != null) Text(title, Modifier.weight(1f))
        content()
    }
}

/** A raised surface of [color] around [content]. */
@Composable
fun ElevatedSurface(modifier: Modifier = Modifier, color: Color, content: @Composable () -> Unit) {
    Surface(modifier = modifier, color = color, elevation = 2.dp, content = content)
}

/** A prompt: its header above its body. */
@Composable
fun PromptSheet(header: @Composable () -> Unit, body: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        header()
        body()
    }
}

/** A header row: the title and subtitle, each drawn by its text slot, then [trailingContent] at the end. */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleText: @Composable (String) -> Unit = { Text(it) },
    subtitle: String? = null,
    subtitleText: @Composable (String) -> Unit = { Text(it) },
    trailingContent: @Composable () -> Unit = {},
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            if (title != null) titleText(title)
            if (subtitle != null) subtitleText(subtitle)
        }
        trailingContent()
    }
}

/** A header whose title carries its own styles. */
@Composable
fun AnnotatedSectionHeader(modifier: Modifier = Modifier, title: AnnotatedString) {
    Text(title, modifier)
}
