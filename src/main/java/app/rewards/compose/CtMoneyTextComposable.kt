/*
 * Shows the label for a transaction's CtMoney line: the redeem string when its type is
 * TYPE_REDEEM, otherwise the earn string, always in the content colour.
 */
package app.rewards.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyText
import transactiontype.TransactionType
import app.ui.color.ColorToken
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction

@Composable
fun CtMoneyTextComposable(
  transaction: Transaction
) {
  bodyText(
    text = when (transaction.labelAndAmount!!.first) {
      TransactionType.TYPE_REDEEM -> stringResource(R.string.loyaltyTransactionsListScreenCtMoneyRedeemLabel)
      else -> stringResource(R.string.loyaltyTransactionsListScreenCtMoneyEarnLabel)
    },
    modifier = Modifier.testTag("Rewards:transactionListCTMoneyText"),
    color = ColorToken.SITBO_CONTENT_COLOR.color
  )
}
