package bellarix.interac

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

class StatementBalanceAmountText : (String, Composer, Int) -> Unit {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        // With no caller change info, composer.changed(text) decides: 4 for changed, 2 for
        // unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(text)) 4 else 2
        }
        // When dirty and 0x13 equals 18, the second argument is false.
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            val fontWeight = FontWeight.SemiBold
            AppTextComponents.headline1TextSemantic(
                0,
                0,
                (dirty and 0xe) or 0x180030,
                188,
                0L,
                composer,
                Modifier.testTag("bellaRix:interacScreen:statementBalanceAmount"),
                fontWeight,
                text,
                null
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
