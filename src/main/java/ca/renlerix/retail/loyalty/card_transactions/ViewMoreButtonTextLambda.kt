/*
 * Renders the view more button label as centered red button text tagged
 * "Rewards:viewMoreButtonText". fillMaxWidth lets TextAlign.Center center the text across the full
 * width rather than within its own bounds.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.compose.semantics.buttonText
import app.ui.color.ColorToken

@Suppress("LocalVariableName", "FunctionName")
class ViewMoreButtonTextLambda {

    @Composable
    operator fun invoke(text: String) =
        buttonText(
            text = text,
            modifier = Modifier.testTag("Rewards:viewMoreButtonText")
                .fillMaxWidth(),
            color = ColorToken.RED.color,
            textAlign = TextAlign.Center
        )
}
