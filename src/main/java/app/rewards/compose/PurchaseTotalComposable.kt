/*
 * Shows a ready-made purchase total label as body text in the content colour, tagged for UI tests;
 * it does no formatting of its own.
 */
package app.rewards.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.semantics.bodyText
import app.ui.color.ColorToken

@Composable
fun PurchaseTotalComposable(
  purchaseTotalLabel: String
) {
  bodyText(
    text = purchaseTotalLabel,
    modifier = Modifier.testTag("Rewards:transactionListTotalPurchase"),
    color = ColorToken.SITBO_CONTENT_COLOR.color
  )
}
