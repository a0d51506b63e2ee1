/*
 * Draws a one-line row of the rewards icon followed by the earned amount, colored from the
 * transaction held by the instance. The transaction is fixed at construction and may be null,
 * while the text is passed on each call. This lets one instance be invoked again with new text and
 * keep the same color source.
 */
package app.transactions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction

class CtEarnedRow constructor (private val transaction: Transaction?){

    /**
     * As an operator invoke, the row is drawn by calling the instance like a composable function,
     * e.g. CtEarnedRow(transaction)(text).
     */
    @Composable
    operator fun invoke(text: String) =
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative: a null contentDescription keeps it out of accessibility. Its
            // own test tag lets UI tests find it apart from the amount.
            Image(
                painter = painterResource(id = R.drawable.ic_ct_rewards),
                contentDescription = null,
                modifier = Modifier
                    .size(size = Spacing.SMALL_20.space)
                    .testTag("transactionDetailsCTEarnedLogo")
            )
            // With a transaction the color comes from TransactionRewardsScreen's amountColor of its
            // dollars; without one it falls back to ColorToken.BLACK.
            BodyText(
                modifier = Modifier.padding(start = Spacing.TINY_5.space)
                    .testTag("transactionDetailsCTEarnedAmount"),
                color = transaction?.let { amountColor(it.dollars) }
                    ?: ColorToken.BLACK.color,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                text = text
            )
        }
}
