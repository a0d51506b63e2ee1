/*
 * Draws the given string as semantic body text coloured with the SITBO_CONTENT_COLOR token,
 * without any test tag.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import app.ui.typography.AppTextComponents
import app.ui.color.ColorToken

class SitboContentText : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        AppTextComponents.bodyTextSemantic(text = text, color = ColorToken.SITBO_CONTENT_COLOR.color)
    }
}
