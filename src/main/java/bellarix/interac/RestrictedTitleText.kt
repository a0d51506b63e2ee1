package bellarix.interac

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents

class RestrictedTitleText : (String, Composer, Int) -> Unit {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        // No caller change info for text, so it is compared here; 4 means changed and 2 means
        // unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(text)) 4 else 2
        }
        // Example: unchanged text gives 2, and with bit 16 set and bit 1 clear, dirty and 0x13
        // equals 18.
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            val fontWeight = FontWeight.SemiBold
            AppTextComponents.bodyTextSemantic(
                0,
                0,
                (dirty and 0xe) or 0x180030,
                188,
                0L,
                composer,
                Modifier.testTag("bellaRix:interacScreen:restrictedTitle"),
                fontWeight,
                text,
                null
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
