package bellarix.interac

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.typography.AppTextComponents

class StatementBalanceText : (String, Composer, Int) -> Unit {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller gave no change info, text is compared here and marked 4 if changed, 2 if
        // not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(text)) 4 else 2
        }
        // When dirty and 0x13 equals 18, the second argument is false.
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            AppTextComponents.captionTextSemantic(
                0,
                0,
                (dirty and 0xe) or 0x30,
                252,
                0L,
                composer,
                Modifier.testTag("bellaRix:interacScreen:statementBalanceText"),
                null,
                text,
                null
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
