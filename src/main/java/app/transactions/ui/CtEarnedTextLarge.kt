/*
 * Shows the earned text as a single SemiBold line of BodyText, tagged
 * transactionDetailsCTEarnedText for UI tests.
 */
package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

@Composable
fun CtEarnedTextLarge(text: String) =
    BodyText(
        modifier = Modifier
            .testTag("transactionDetailsCTEarnedText"),
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        text = text
    )
