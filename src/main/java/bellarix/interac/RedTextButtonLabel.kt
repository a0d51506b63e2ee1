/*
 * Label for a row-scoped button: it draws a string resource as semantic body text in the red color
 * token, and the row scope is not used.
 */
package bellarix.interac

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents

class RedTextButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        AppTextComponents.bodyTextSemantic(stringResource(R.string.red_text_button_label), color = ColorToken.RED.color)
    }
}
