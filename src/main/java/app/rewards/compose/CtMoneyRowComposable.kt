/*
 * Draws one row with the CtMoney logo followed by the transaction's amount, formatted as currency
 * and coloured by its sign.
 */
package app.rewards.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.ui.color.ColorToken
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import payment.card.CurrencyFormatter

@Composable
fun CtMoneyRowComposable(
  transaction: Transaction
) {
  // labelAndAmount must be non-null here or the !! throws; TransactionItem shows this row only
  // when it is set. An amount of -5 is negative and shows in red, while 0 or above uses the
  // content colour.
  val isNegative = transaction.labelAndAmount!!.second < 0
  Row(verticalAlignment = Alignment.CenterVertically) {
    CtMoneyLogo(
      modifier = Modifier
        .padding(end = Spacing.TINY_4.space)
        .testTag("Rewards:transactionListCTMoneyLogo")
    )

    bodyText(
      text = CurrencyFormatter.formatCurrency(transaction.labelAndAmount!!.second.toString()),
      modifier = Modifier.testTag("Rewards:transactionListCTMoneyAmount"),
      color = if (isNegative) {
        ColorToken.RED.color
      } else {
        ColorToken.SITBO_CONTENT_COLOR.color
      }
    )
  }
}
