package bellarix.interac

import androidx.compose.runtime.Composer
import app.compose.semantics.TypographyText
import app.ui.colors.AppColors

class WhiteTextContent : (String, Composer, Int) -> Unit {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller gave no change info, text is compared here: 4 if changed, 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(text)) 4 else 2
        }
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            // dirty and 0xe passes the text's change bits on as the first parameter's flags.
            TypographyText.bodyBoldText(text, null, null, AppColors.WHITE.color, 0, 0, composer, dirty and 0xe, 118)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
