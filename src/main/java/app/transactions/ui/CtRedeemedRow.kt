/*
 * Draws the rewards icon and the redeemed amount side by side, vertically centred, with the amount
 * as one SemiBold line. Unlike CtEarnedRow it takes no transaction and sets no color.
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
import app.ui.typography.Spacing

@Composable
fun CtRedeemedRow(text: String) =
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A decorative icon with no content description; it uses the same drawable and size as
        // CtEarnedRow but its own test tag.
        Image(
            painter = painterResource(id = R.drawable.ic_ct_rewards),
            contentDescription = null,
            modifier = Modifier
                .size(size = Spacing.SMALL_20.space)
                .testTag("transactionDetailsCTRedeemedLogo")
        )
        // The start padding keeps a gap between the icon and the amount.
        BodyText(
            modifier = Modifier
                .padding(start = Spacing.TINY_5.space)
                .testTag("transactionDetailsCTRedeemedAmount"),
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            text = text
        )
    }
