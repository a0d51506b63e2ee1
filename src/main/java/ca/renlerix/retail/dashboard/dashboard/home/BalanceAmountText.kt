/*
 * Shows a balance string through the ticker text component by wrapping it in a TickerNumber,
 * tagged "dashboard:balance-amount" so UI tests can find the node.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.compose.components.ticker.TickerNumber
import ca.renlerix.retail.compose.components.ticker.TickerText

@Composable
fun BalanceAmountText(text: String) {
    TickerText(
        number = TickerNumber(text),
        modifier = Modifier.testTag("dashboard:balance-amount")
    )
}
