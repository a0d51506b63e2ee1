package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.color.ColorToken
import app.ui.typography.Spacing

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

/** A captioned image card: image, title ([startText]) and description ([middleText]), and a close button that calls [onCloseTapped]. */
@Composable
fun CaptionedImageBanner(modifier: Modifier, startText: String?, middleText: String?, imageUrl: String?, onCloseTapped: () -> Unit) {
    Card(modifier.fillMaxWidth().padding(horizontal = Spacing.SMALL_16.space), backgroundColor = ColorToken.OUTAGE_BANNER_BG.color) {
        Row {
            RemoteImage(imageUrl ?: "", Modifier.size(64.dp))
            Column(Modifier.weight(1f).padding(Spacing.TINY_8.space)) {
                Text(startText ?: "", fontWeight = FontWeight.SemiBold)
                Text(middleText ?: "")
            }
            IconButton(onClick = onCloseTapped, Modifier.testTag("captionedImageBanner:close")) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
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
