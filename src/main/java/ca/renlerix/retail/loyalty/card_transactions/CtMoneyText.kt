package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composer
import design.StyledText

class CtMoneyText : (String, Composer, Int) -> Unit {
    override fun invoke(title: String, composer: Composer, changed: Int) {
        var validated = changed
        if ((changed and 6) == 0) {
            validated = validated or if (composer.N(title)) 4 else 2
        }

        if (composer.p(validated and 1, (validated and 0x13) != 18)) {
            // validated and 0xe passes bits 1 to 3 on. For validated 0x14, StyledText receives 4.
            StyledText(0, 0, validated and 0xe, 254, 0L, composer, null, null, title, null)
        } else {
            composer.G()
        }
    }
}
