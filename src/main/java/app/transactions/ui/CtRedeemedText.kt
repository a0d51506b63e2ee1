/*
 * Shows redeemed text as one SemiBold line under its own test tag, with no icon, next to
 * CtRedeemedRow.
 */
package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

@Composable
fun CtRedeemedText(text: String) =
    BodyText(
        modifier = Modifier
            .testTag("transactionDetailsCTRedeemedText"),
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        text = text
    )
