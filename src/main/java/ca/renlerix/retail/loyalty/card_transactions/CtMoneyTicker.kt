/*
 * Shows a money amount as a ticker. The amount goes into a fresh Labels object on each call, and
 * its first slot, with null read as empty, feeds the TickerNumber that TickerText draws.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.compose.components.ticker.TickerNumber
import ca.renlerix.retail.compose.components.ticker.TickerText
import app.transition.Labels

class CtMoneyTicker {
    @Composable
    operator fun invoke(ctMoneyAmount: String) {
        run {
            val labels = Labels()
            labels.first = ctMoneyAmount
            labels.second = ""
            labels.third = ""
            TickerText(Modifier, TickerNumber(labels.first.orEmpty()))
        }
    }
}
