package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composer
import ca.renlerix.retail.loyalty.compose.widget.ticker.TickerPreview
import app.transition.Labels

class CtMoneyTicker : (String, Composer, Int) -> Unit {
    override fun invoke(ctMoneyAmount: String, composer: Composer, changed: Int) {
        var validated = changed
        // When bits 1 and 2 of changed are both zero, they are set to 4 or 2 depending on
        // composer.N(ctMoneyAmount).
        if ((changed and 6) == 0) {
            validated = validated or if (composer.N(ctMoneyAmount)) 4 else 2
        }
        if (composer.p(validated and 1, (validated and 0x13) != 18)) {
            val labels = Labels()
            // Only the first label carries the amount; the other two are empty.
            labels.first = ctMoneyAmount
            labels.second = ""
            labels.third = ""
            TickerPreview(null, labels, null, composer, 0)
        } else {
            composer.G()
        }
    }
}
