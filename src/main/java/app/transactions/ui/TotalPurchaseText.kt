package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight

/**
 * Held to one line so a long total cannot wrap; tagged for tests.
 */
@Composable
fun TotalPurchaseText(text: String) =
    BodyText(
        modifier = Modifier
            .testTag("transactionDetailsTotalPurchaseText"),
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        text = text
    )
