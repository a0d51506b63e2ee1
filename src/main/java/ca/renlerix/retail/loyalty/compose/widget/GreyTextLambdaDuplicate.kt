package ca.renlerix.retail.loyalty.compose.widget

import app.transactions.ui.ColorPalette
import app.compose.semantics.bodyText
import androidx.compose.runtime.Composer

/**
 * Same grey body text as GreyTextLambda; WidgetLambdas wraps each with a different number, keeping
 * the leading and trailing defaults separate.
 */
class GreyTextLambdaDuplicate : Function3<String, Composer, Int, Unit> {
    override fun invoke(
        textString: String,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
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
