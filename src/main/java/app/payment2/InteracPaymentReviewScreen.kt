/*
 * Draws the Interac payment review block as a full-width, top-aligned column. It shows labeled
 * rows for the amount, the paying account and the request date, then a clickable body text.
 * Tapping that text runs EditClickAction over the same actions map.
 */
package app.payment2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyText
import app.ui.typography.Spacing
import ca.renlerix.bank.brilanix.R
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.compose.components.clickableNoRipple

/**
 * The payment data and actions are fixed at construction; each composition of invoke reads them
 * again.
 */
class InteracPaymentReviewScreen(
    val paymentData: PtpInteracPaymentData,
    val actions: Map<String, Any>
) {

    @Composable
    operator fun invoke() {
        // The children stack in source order, so moving a row here changes what the user sees.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LabeledValueRow(
                label = stringResource(R.string.pay_parent_amount_label),
                value = paymentData.amount
            )
            LabeledValueRow(
                label = stringResource(R.string.from_label),
                value = paymentData.paymentAccount
            )

            LabeledValueRow(
                label = stringResource(R.string.pay_later_parent_date_label),
                value = paymentData.ptpRequestDate
            )

            // remember keyed on actions reuses one EditClickAction across recompositions and
            // builds a new one only when a different map instance is passed. The clickableNoRipple
            // modifier is chained after padding and fillMaxWidth, so the tappable area covers the
            // full width inside the padding.
            bodyText(
                text = stringResource(R.string.pay_parent_change_semantic_txt),
                modifier = Modifier.padding(
                    top = Spacing.MEDIUM_24.space,
                    start = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space,
                    bottom = Spacing.SMALL_16.space
                ).fillMaxWidth(1f).clickableNoRipple(
                    onClick = remember(actions) { EditClickAction(actions) }
                ),
                color = colorResource(R.color.DS_brand_black_40),
                maxLines = 5,
            )
        }
    }
}
