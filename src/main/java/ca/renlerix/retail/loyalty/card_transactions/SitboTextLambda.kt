/*
 * Renders a given string as body text in the SITBO content color, with no modifier or test tag.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composable
import app.compose.semantics.bodyText
import app.ui.color.ColorToken

@Suppress("LocalVariableName", "FunctionName")
class SitboTextLambda {

    @Composable
    operator fun invoke(text: String) = bodyText(
        text = text,
        color = ColorToken.SITBO_CONTENT_COLOR.color
    )
}
