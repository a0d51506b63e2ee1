/*
 * Renders the rewards money message as white, centered caption text of normal weight.
 * wrapContentWidth sizes it to its own text within the surrounding RowScope.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.semantics.captionText

@Suppress("LocalVariableName", "FunctionName")
class OutlinedButtonLabelLambda {

    /**
     * The message is resolved with stringResource during composition, so it follows the current
     * locale and configuration.
     */
    @Composable
    operator fun invoke(scope: RowScope) = captionText(
        text = stringResource(id = R.string.locale_ct_rewards_money_message),
        modifier = Modifier.wrapContentWidth(),
        color = Color.White,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Normal
    )
}
