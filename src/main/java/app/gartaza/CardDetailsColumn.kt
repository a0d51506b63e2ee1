/*
 * Lays out the card details section: a centred title in the slab font, the amount summary beneath
 * it, then a gap and a thick divider. The inner column holds the padded title and summary. The
 * outer column places the spacer and divider outside that padding, so the divider runs the full
 * width while the text stays inset.
 */
package app.gartaza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo

@Composable
internal fun CardDetailsColumn(paymentInfo: BankPaymentInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top inset is larger than the bottom one, which separates the title from whatever
        // sits above this section.
        Column(
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space,
                    top = Spacing.MEDIUM_32.space,
                    bottom = Spacing.SMALL_16.space
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.account_tile_your_credit_card_title),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(app.compose.R.font.alfa_slab_one_regular)),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))

            // The same paymentInfo is passed down unchanged, so the amount and due date shown both
            // come from this argument.
            AmountSummaryContent(paymentInfo)
        }

        Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))

        // The height is set on the modifier, which makes a TINY_8 band rather than a hairline, and
        // the colour is a fixed literal rather than a ColorToken.
        Divider(
            modifier = Modifier
                .height(Spacing.TINY_8.space)
                .fillMaxWidth(),
            color = Color(0xFF505050)
        )
    }
}
