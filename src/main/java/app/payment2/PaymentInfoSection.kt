/*
 * Draws the details inside the card surface. A top row shows the card icon and card number, then a
 * second row pairs the formatted current balance with the formatted available credit, ending in
 * the card brand image. Both amounts are read from paymentInfoState on each composition, so a new
 * BankPaymentInfo updates both figures. A null state hands null amounts to formatCurrency.
 */
package app.payment2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.WeightedRowContent
import ca.renlerix.retail.compose.components.formatCurrency

class PaymentInfoSection(
    private val cardState: MutableState<BankCardInfo>,
    private val paymentInfoState: State<BankPaymentInfo?>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(Spacing.SMALL_16.space)
        ) {
            // The leading and trailing slots wrap CardIconLambda and CardNumberTextLambda. Both
            // take the card state, so the icon and number follow changes to it.
            WeightedRowContent(
                leading = { CardIconLambda(cardState).invoke(currentComposer, 0) },
                trailing = { CardNumberTextLambda(cardState).invoke(currentComposer, 0) }
            )
            Row(
                modifier = Modifier.padding(top = Spacing.MEDIUM_24.space)
            ) {
                // The balance column is limited to 0.4 of the width offered by the row, which
                // leaves the remainder for the available credit column.
                WeightedRowContent(
                    modifier = Modifier.fillMaxWidth(fraction = 0.4f),
                    title = formatCurrency(amount = paymentInfoState.value?.currentBalanceAmt),
                    subtitle = stringResource(R.string.current_balance_label),
                    titleContent = PaymentComposables2.styledTextLambda,
                    subtitleContent = PaymentComposables2.plainTextLambda
                )
                // Unlike the balance column, this one passes Alignment.Bottom and a trailing
                // CardBrandImage built from the same card state, so the brand image switches with
                // the card.
                WeightedRowContent(
                    verticalAlignment = Alignment.Bottom,
                    title = formatCurrency(amount = paymentInfoState.value?.availableCreditAmt),
                    subtitle = stringResource(R.string.current_available_label),
                    titleContent = PaymentComposables2.styledTextAltLambda,
                    subtitleContent = PaymentComposables2.plainTextLambdaAlt,
                    trailing = { CardBrandImage(cardState)() }
                )
            }
        }
    }
}
