/*
 * Draws the payment details card as one full-width column. It shows a bold section header, then
 * label-value rows for the item and the amount taken from the payment data, then a clickable text
 * that fires the edit callback. The extension properties map the data's fields to the rows, and
 * the private keyValueRow chooses between the header and label-value layouts.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyBoldText
import app.compose.semantics.bodyText
import app.ui.typography.Spacing
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.compose.components.clickableNoRipple

@Composable
internal fun ReviewDetailsContent(
    paymentData: PtpInteracPaymentData,
    callbacks: Map<String, (Array<Any>) -> Unit>
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("bellaRix:reviewPayment:detailsCardColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row shows only its key, so its value is never read.
        keyValueRow(
            key = stringResource(R.string.bellarix_app_payment_details),
            value = "",
            isHeader = true
        )

        keyValueRow(
            key = stringResource(R.string.bellarix_app_transaction_item),
            value = paymentData.transactionItem,
            isHeader = false
        )

        keyValueRow(
            key = stringResource(R.string.bellarix_app_transaction_amount),
            value = paymentData.transactionAmount,
            isHeader = false
        )
        // The whole padded, full-width strip is the tap target, and tapping it gives no ripple.
        bodyText(
            text = stringResource(R.string.bellarix_app_edit_transfer_request),
            color = colorResource(R.color.bellarix_app_secondary),
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_20.space,
                    end = Spacing.SMALL_16.space,
                    bottom = Spacing.SMALL_20.space
                )
                .fillMaxWidth()
                .clickableNoRipple(
                    remember(callbacks) {
                        // remember keys the handler on the callbacks map instance, so recomposing
                        // with the same map keeps the same lambda. The key is looked up only on
                        // tap, and `!!` throws if the key is absent.
                        interacReviewEditAction(callbacks)
                    }
                )
                .testTag("bellaRix:reviewPayment:editTransferRequest")
        )
    }
}

// The details rows' names for the request's fields: the item is the account paid, the amount is the
// amount asked.
internal val PtpInteracPaymentData.transactionItem: String get() = paymentAccount
internal val PtpInteracPaymentData.transactionAmount: String get() = amount

/**
 * The details card's form of the row: a header row is the section title, its key in bold alone;
 * any other row is a label and its value.
 */
@Composable
private fun ColumnScope.keyValueRow(key: String, value: String, isHeader: Boolean) {
    // Header rows get top padding but no bottom padding, so the first label-value row sits
    // directly under the title.
    if (isHeader) {
        bodyBoldText(
            text = key,
            modifier = Modifier.padding(start = Spacing.SMALL_16.space, top = Spacing.SMALL_20.space, end = Spacing.SMALL_16.space)
                .testTag("bellaRix:reviewPayment:detailsHeader"),
        )
    } else {
        // This calls the keyValueRow overload that takes a label, with isPending fixed at false,
        // so no row here is ever drawn as pending.
        keyValueRow(label = key, value = value, isPending = false)
    }
}
