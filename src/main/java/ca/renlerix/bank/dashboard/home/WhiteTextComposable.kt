/*
 * Renders the passed string as centred white body text with a bare modifier, packaged as a
 * composable function object invoked with that text.
 */
package ca.renlerix.bank.dashboard.home

import app.ui.typography.AppTextComponents
import androidx.compose.ui.text.style.TextAlign
import app.ui.color.ColorToken as AppColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class WhiteTextComposable(
) : @Composable (String)-> Unit{
    @Composable
    override operator fun invoke(text: String) {
        AppTextComponents.bodyTextSemantic(
            textAlign = TextAlign.Center,
            modifier = Modifier,
            color = AppColor.WHITE.color,
            text = text
        )
    }
}
