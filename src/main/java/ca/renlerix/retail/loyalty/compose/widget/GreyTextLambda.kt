package ca.renlerix.retail.loyalty.compose.widget

import app.transactions.ui.ColorPalette
import app.compose.semantics.bodyText
import androidx.compose.runtime.Composer

class GreyTextLambda : Function3<String, Composer, Int, Unit> {
    override fun invoke(
        textString: String,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // When both bits in 0x6 are clear, textString's change state is unknown, so composer.N
        // decides whether 0x4 or 0x2 is recorded.
        if (changed and 0x6 == 0) {
            changed = changed or (if (composer.N(textString)) 0x4 else 0x2)
        }
        if (composer.p(changed and 0x1, changed and 0x13 != 0x12)) {
            bodyText(
                textString,
                null,
                null,
                ColorPalette.GREY_85.color,
                0,
                0,
                composer,
                changed and 0xe or 0xc00,
                0x76
            )
        } else {
            composer.G()
        }
    }
}
