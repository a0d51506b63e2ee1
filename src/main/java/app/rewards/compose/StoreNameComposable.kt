/*
 * Shows a store name as bold body text in the content colour, with a test tag; TransactionItem
 * uses it for the first line of each transaction.
 */
package app.rewards.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.transactions.ui.BodyText
import app.ui.color.ColorToken

@Composable
fun StoreNameComposable(
  storeName: String
) {
  BodyText(
    text = storeName,
    modifier = Modifier.testTag("Rewards:transactionListStoreName"),
    fontWeight = FontWeight.Bold,
    color = ColorToken.SITBO_CONTENT_COLOR.color
  )
}
