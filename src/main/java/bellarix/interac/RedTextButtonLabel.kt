package bellarix.interac

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.connectivity.StringResources
import app.ui.colors.AppColors
import app.ui.typography.AppTextComponents

/**
 * Button label in red; the RowScope receiver is not used.
 */
class RedTextButtonLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            val text = StringResources.get(composer, 2132018859)
            // The change flags are passed as 0 because the text comes from a resource, not a
            // parameter.
            AppTextComponents.bodyTextSemantic(
                0,
                0,
                0,
                246,
                AppColors.RED.color,
                composer,
                null,
                null,
                text,
                null
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
