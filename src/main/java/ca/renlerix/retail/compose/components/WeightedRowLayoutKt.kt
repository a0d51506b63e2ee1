package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Weighted row layout component.
 *
 * Arranges an optional title and subtitle in a weighted column, with optional leading
 * and trailing composable slots around it.
 *
 * Layout Structure:
 * ```
 * [leading?] [title/subtitle column (weighted)] [trailing?]
 * ```
 *
 * @param modifier Optional [Modifier] for the row layout
 * @param horizontalAlignment Horizontal alignment for the content column (default: CenterHorizontally)
 * @param title Optional title text
 * @param subtitle Optional subtitle or description text
 * @param verticalAlignment Vertical alignment of the row content (default: CenterVertically)
 * @param titleText Composable slot taking the title text; not rendered by this layout
 * @param titleContent Composable slot for rendering the title (default: uses TextComposables.subtitleText)
 * @param subtitleContent Composable slot for rendering the subtitle (default: uses TextComposables.bodyText)
 * @param leading Optional composable slot for leading content (left side)
 * @param trailing Optional composable slot for trailing content (right side)
 */
@Composable
fun WeightedRowContent(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    title: String? = null,
    subtitle: String? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    titleText: @Composable (label: String) -> Unit = {},
    titleContent: @Composable (label: String) -> Unit = TextComposables.subtitleText,
    subtitleContent: @Composable (label: String) -> Unit = TextComposables.bodyText,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    // Positional arguments follow Row's parameter order: modifier, horizontal arrangement,
    // vertical alignment.
    Row(
        modifier,
        Arrangement.Start,
        verticalAlignment,
    ) {
        // Leading and trailing are emitted only when non-null, so a missing slot reserves no
        // space.
        leading?.invoke()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment,
            modifier = Modifier.weight(1f),
        ) {
            // Title and subtitle are independent, so a null title still shows the subtitle. If
            // both are null, the empty column still fills the weighted space.
            title?.let { titleContent(title) }
            subtitle?.let { subtitleContent(subtitle) }
        }

        trailing?.invoke()
    }
}

/**
 * Weighted row layout with an [AnnotatedString] title.
 *
 * Similar to [WeightedRowContent], but the title is an AnnotatedString and the row is
 * always centered vertically, with the weighted column always centered horizontally.
 *
 * Layout Structure:
 * ```
 * [leading?] [title column (weighted)] [trailing?]
 * ```
 *
 * @param modifier Optional [Modifier] for the row layout
 * @param horizontalAlignment Not used; the column is always centered horizontally
 * @param title Optional AnnotatedString for formatted title text
 * @param verticalAlignment Not used; the row is always centered vertically
 * @param captionContent Caption slot; not rendered by this layout
 * @param titleContent Composable slot for rendering the AnnotatedString title (default: uses TextComposables.annotatedText)
 * @param footnoteContent Footnote slot; not rendered by this layout
 * @param leading Optional composable slot for leading content (typically an Icon)
 * @param trailing Optional composable slot for trailing content (actions, indicators, etc.)
 */
@Composable
internal fun WeightedRowWithIcon(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal,
    title: AnnotatedString? = null,
    verticalAlignment: Alignment.Vertical,
    captionContent: @Composable (label: String) -> Unit,
    titleContent: @Composable (label: AnnotatedString) -> Unit = TextComposables.annotatedText,
    footnoteContent: @Composable (label: String) -> Unit,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier,
        Arrangement.Start,
        Alignment.CenterVertically,
    ) {
        leading?.invoke()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.weight(1f),
        ) {
            // Only the title is rendered here. A null title leaves an empty column that still
            // fills the weighted space.
            title?.let { titleContent(title) }
        }

        trailing?.invoke()
    }
}
