package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents
import functions.ThreeArgFunction

class PtpActionTitleText : ThreeArgFunction<String, Composer, Int, Unit> {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller leaves the text's change bits unset, the text is compared here: 4 means
        // changed and 2 means unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(text)) 4 else 2
        }
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            // Only the text's bits of dirty pass through, merged with fixed flags.
            AppTextComponents.bodyTextSemantic(0, 0, (dirty and 0xe) or 0x180030, 188, 0L, composer, Modifier.testTag("bank-dashboard:ptp-action-title"), FontWeight.SemiBold, text, null)
        } else {
            // The previous output of this group is kept.
            composer.skipToGroupEnd()
        }
    }
}
