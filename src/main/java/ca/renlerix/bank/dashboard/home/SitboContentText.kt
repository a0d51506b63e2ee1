package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composer
import app.ui.typography.AppTextComponents
import functions.ThreeArgFunction
import app.ui.color.ColorToken

class SitboContentText : ThreeArgFunction<String, Composer, Int, Unit> {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // With no change bits from the caller, the text is compared here: 4 means changed and
            // 2 means unchanged.
            dirty = dirty or if (composer.changed(text)) 4 else 2
        }
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            // No modifier or test tag is set. The colour comes from SITBO_CONTENT_COLOR, and only
            // the text's bits of dirty are passed.
            AppTextComponents.bodyTextSemantic(0, 0, dirty and 0xe, 246, ColorToken.SITBO_CONTENT_COLOR.color, composer, null, null, text, null)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
