/*
 * Renders a given string as body text in the SITBO content color. It carries the tag
 * "Rewards:CtMoneyToggleColumn" so UI tests can find the node.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.semantics.bodyText
import app.ui.color.ColorToken

@Suppress("LocalVariableName", "FunctionName")
class CtMoneyToggleTextLambda {

    @Composable
    operator fun invoke(text: String) = bodyText(
        modifier = Modifier.testTag("Rewards:CtMoneyToggleColumn"),
        text = text,
        color = ColorToken.SITBO_CONTENT_COLOR.color
    )

}
