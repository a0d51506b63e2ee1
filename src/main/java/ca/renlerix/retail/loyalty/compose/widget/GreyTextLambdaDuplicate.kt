/*
 * Composable callable that draws the given string as bodyText in the GREY_85 color token, with no
 * other styling.
 */
package ca.renlerix.retail.loyalty.compose.widget

import app.ui.color.ColorToken as ColorPalette
import app.compose.semantics.bodyText
import androidx.compose.runtime.Composable

class GreyTextLambdaDuplicate : @Composable (String) -> Unit {
    @Composable
    override fun invoke(textString: String) {
        bodyText(textString, color = ColorPalette.GREY_85.color)
    }
}
