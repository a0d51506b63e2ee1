package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents
import functions.ThreeArgFunction

class PtpActionDescText : ThreeArgFunction<String, Composer, Int, Unit> {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        // With no change bits from the caller, the text is compared here: 4 means changed and 2
        // means unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(text)) 4 else 2
        }
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            // This matches the title text except for the description test tag.
            AppTextComponents.bodyTextSemantic(0, 0, (dirty and 0xe) or 0x180030, 188, 0L, composer, Modifier.testTag("bank-dashboard:ptp-action-desc"), FontWeight.SemiBold, text, null)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
