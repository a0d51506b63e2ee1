/*
 * Renders the passed title string through BodyText with fontWeight set to null, holding no state
 * of its own.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composable
import app.transactions.ui.BodyText

class CtMoneyText {
    @Composable
    operator fun invoke(title: String) {
        run {
            // Every other parameter keeps its default.
            BodyText(text = title, fontWeight = null)
        }
    }
}
