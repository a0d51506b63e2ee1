/*
 * Gathers the text composables as function values, so callers can hand them in as text slots.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

object TextComposables {
    /**
     * Title, caption and footnote each hold one shared instance, while subtitle, body and
     * annotated wrap a lambda that creates a new instance on every call.
     */
    val titleText: @Composable (String) -> Unit = TitleTextLambda()
    val subtitleText: @Composable (String) -> Unit = { SubtitleTextLambda()(it) }
    val bodyText: @Composable (String) -> Unit = { BodyTextLambda()(it) }
    val captionText: @Composable (String) -> Unit = CaptionTextLambda()
    val annotatedText: @Composable (AnnotatedString) -> Unit = { AnnotatedTextLambda()(it) }
    val footnoteText: @Composable (String) -> Unit = FootnoteTextLambda()
}
