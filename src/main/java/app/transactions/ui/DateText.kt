/*
 * Shows the date through bodyText rather than BodyText, with no font weight set, indented at the
 * start and nudged down by Spacing tokens.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.Spacing
import app.compose.semantics.bodyText

@Composable
fun DateText(text: String) =
    bodyText(
        modifier = Modifier
            .padding(start = Spacing.TINY_8.space, top = Spacing.TINY_2.space)
            .testTag("transactionDetailsDate"),
        text = text
    )
