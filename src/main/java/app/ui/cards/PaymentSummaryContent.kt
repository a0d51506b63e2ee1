/*
 * Shows a card summary: a row with the card image and card number, then a row pairing the
 * formatted current balance with the formatted available credit and a card product image. Card
 * visuals read the BankCardInfo state, and the amounts read the payment info state.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.WeightedRowContent
import ca.renlerix.retail.compose.components.formatCurrency

@Composable
fun PaymentSummaryContent(totalState: MutableState<BankCardInfo>, paymentInfoState: State<BankPaymentInfo?>) {
    val paddingModifier = Modifier.padding(Spacing.SMALL_16.space)
    Column(
        modifier = paddingModifier
    ) {
        // The leading and trailing lambdas are invoked directly with the current composer and a
        // changed mask of 0.
        WeightedRowContent(
            leading = { CardImageLambda(totalState).invoke(currentComposer, 0) },
            trailing = { CardNumberLambda(totalState).invoke(currentComposer, 0) }
        )
        // MEDIUM_24 spacing above the balance row.
        Row(modifier = Modifier.padding(top = Spacing.MEDIUM_24.space)) {
            // Limited to 40% of the row's width.
            WeightedRowContent(
                modifier = Modifier.fillMaxWidth(0.4f),
                title = paymentInfoState.value?.currentBalanceAmt.formatCurrency(),
                subtitle = stringResource(2132018403),
                titleContent = AmountLambdas.lambdaC,
                subtitleContent = AmountLambdas.lambdaD
            )
            // Aligned to the bottom, with the product image after the available credit amount.
            WeightedRowContent(
                title = paymentInfoState.value?.availableCreditAmt.formatCurrency(),
                subtitle = stringResource(2132018398),
                verticalAlignment = Alignment.Bottom,
                titleContent = AmountLambdas.lambdaE,
                subtitleContent = AmountLambdas.lambdaF,
                trailing = { CardProductImage(totalState) }
            )
        }
    }
}
