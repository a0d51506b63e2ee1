/*
 * Builds the empty state of the transactions list: a horizontally centred column holding an image,
 * two centred lines of text and an outlined button with a red border. Every element carries a test
 * tag so UI tests can find it, and the vertical gaps come from Spacing tokens. The button's click
 * handler is a NoTransactionButtonClick built from the actions map and kept across recompositions,
 * and its label is the shared outlinedButtonLabel lambda.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.typography.Spacing
import app.transactions.ui.BodyText
import app.ui.color.ColorToken

@Suppress("UNCHECKED_CAST")
class NoTransactionsContent(@JvmField val actions: Map<String, Any>) {

    @Composable
    operator fun invoke() {
        run {
            // Every child starts its own chain from this bare Modifier, so the wrappers one child
            // adds never carry over to another.
            val modifier = Modifier
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // MEDIUM_24 is kept in a local because it sets both the gap above the image and the
            // gap above the button.
            val medium24 = Spacing.MEDIUM_24
            Spacer(modifier.height(medium24.space))
            Image(
                painterResource(R.drawable.ic_transactions_empty), "",
                modifier.testTag("noTransactionImage")
            )
            Spacer(modifier.height(Spacing.MEDIUM_40.space))
            val messageOne = stringResource(R.string.no_transaction_line_1)
            val fontWeight = FontWeight.Bold
            val contentColor = ColorToken.SITBO_CONTENT_COLOR
            // fillMaxWidth(1.0f) gives the first line the column's full width, so TextAlign.Center
            // centres it across that whole width rather than just its own text.
            BodyText(
                text = messageOne,
                modifier = modifier.testTag("noTransactionMessageOne").fillMaxWidth(1.0f),
                color = contentColor.color, textAlign = TextAlign.Center, fontWeight = fontWeight
            )
            Spacer(modifier.height(Spacing.TINY_8.space))
            val messageTwo = stringResource(R.string.no_transaction_line_2)
            // Both lines use SITBO_CONTENT_COLOR. Only the first line gets fontWeight; the second
            // passes null and is padded horizontally by SMALL_16 instead.
            val messageTwoColor = contentColor.color
            val small16 = Spacing.SMALL_16
            BodyText(
                text = messageTwo,
                modifier = modifier.padding(horizontal = small16.space).testTag("noTransactionMessageTwo"),
                color = messageTwoColor, textAlign = TextAlign.Center, fontWeight = null
            )
            Spacer(modifier.height(medium24.space))
            // Only the container colour is overridden; the content and disabled colours keep their
            // outlinedButtonColors defaults.
            val colors = ButtonDefaults.outlinedButtonColors(containerColor = ColorToken.RED.color)
            // The wrappers nest as padding, then fillMaxWidth with 1.0f, then height MEDIUM_50,
            // then the tag. Changing the nesting changes the order they apply in.
            val buttonModifier = modifier
                .padding(horizontal = small16.space, vertical = small16.space)
                .fillMaxWidth(1.0f)
                .height(Spacing.MEDIUM_50.space)
                .testTag("noTransactionButton")
            // The border is TINY_1 wide in Color.Red, while the container colour comes from
            // ColorToken.RED, so the two reds are set from different sources.
            val border = BorderStroke(Spacing.TINY_1.space, Color.Red)
            val shape = RoundedCornerShape(Spacing.TINY_10.space)
            val actions = this@NoTransactionsContent.actions
            // onClick is rebuilt when actions changes. Otherwise the stored
            // NoTransactionButtonClick is reused.
            val onClick = remember(actions) { NoTransactionButtonClick(actions) }
            // The cast relies on NoTransactionButtonClick being a function of no arguments.
            // enabled is fixed at true, so the button can always be pressed.
            OutlinedButton(
                onClick = onClick as () -> Unit, modifier = buttonModifier, enabled = true, shape = shape,
                colors = colors, border = border,
                content = RewardsComposableSingletons.outlinedButtonLabel
            )
            }
        }
    }
}
