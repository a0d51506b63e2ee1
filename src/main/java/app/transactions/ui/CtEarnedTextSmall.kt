/*
 * Shows earned text in SemiBold under the same test tag as CtEarnedTextLarge, but leaves maxLines
 * to BodyText's default.
 */
package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

@Composable
fun CtEarnedTextSmall(text: String) =
    BodyText(
        modifier = Modifier
            .testTag("transactionDetailsCTEarnedText"),
        fontWeight = FontWeight.SemiBold,
        text = text
    )
