package app.transactions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.Spacing

/**
 * Store name in FontWeight.SemiBold body text, indented by Spacing.TINY_8 and tagged for UI tests.
 */
@Composable
fun StoreNameText(text: String) = BodyText(
    modifier = Modifier
        .padding(start = Spacing.TINY_8.space)
        .testTag("transactionDetailsStoreName"),
    fontWeight = FontWeight.SemiBold,
    text = text
)
