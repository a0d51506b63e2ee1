/*
 * Draws the review details card as a full-width column. It holds three label rows, for a heading,
 * the amount and the payment account, and below them a tappable text that starts editing. Tapping
 * that text runs EditClickAction, which passes the click to the
 * "interac_payment_review_edit_click" callback in the shared map. The test tags let UI tests find
 * the column and the edit text.
 */
package bellarix.interac

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyText
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData
import ca.renlerix.retail.compose.components.ComponentHelpers

class InteracReviewDetailsContent(
    val paymentData: InteracPaymentData,
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier.fillMaxWidth().testTag("bellaRix:reviewPayment:detailsCardColumn"),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // Rows emitted here become children of this column, in call order.
            ReviewPaymentComposables.LabelRow(stringResource(2132018275), "", true)
            // The first row has an empty value and true as its third argument. The later rows pass
            // false, and the label held in transferFromLabel is paired with paymentData.amount.
            val transferFromLabel = stringResource(2132018270)
            ReviewPaymentComposables.LabelRow(transferFromLabel, paymentData.amount, false)
            ReviewPaymentComposables.LabelRow(stringResource(2132018276), paymentData.paymentAccount, false)
            val title = stringResource(2132018173)
            val textColor = colorResource(2131099918)
            val verticalSpace = Spacing.SMALL_20
            val horizontalSpace = Spacing.SMALL_16
            // The padding is SMALL_20 above and below and SMALL_16 at the sides; fillMaxWidth
            // comes after it, so the text spans the width left inside the padding.
            val editModifier = Modifier.padding(
                start = horizontalSpace.space,
                top = verticalSpace.space,
                end = horizontalSpace.space,
                bottom = verticalSpace.space
            ).fillMaxWidth()
            // The edit action is rebuilt only for a new callbacks instance, so the clickable keeps
            // the same lambda otherwise.
            val editAction = remember(callbacks) { EditClickAction(callbacks) }
            // With maxLines = 5, a long edit label can wrap onto as many as five lines.
            bodyText(
                title,
                ComponentHelpers.clickableNoRipple(editModifier, editAction)
                    .testTag("bellaRix:reviewPayment:editTransferRequest"),
                color = textColor,
                maxLines = 5,
            )
        }
    }
}
