/*
 * Draws the card picker and the amount line of the payment screen inside a column padded by
 * SMALL_16. Tapping the outlined button sets dialogVisible to true. After a SMALL_16 spacer, a row
 * shows a caption label from StatementBalanceText at the start and the formatted minPaymentDueAmt
 * from StatementBalanceAmountText at the end.
 */
package bellarix.interac

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.interac.payment.InteracPaymentViewModel
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.compose.components.ComponentHelpers

class InteracReviewScreenContent(
    val paymentInfoState: State<BankPaymentInfo?>,
    val selectedCardState: MutableState<BankCardInfo?>,
    val formState: InteracPaymentViewModel,
    val dialogVisible: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val space = Spacing.SMALL_16
        Column(Modifier.padding(space.space), Arrangement.Top, Alignment.Start) {
            // The selected card: its number and logo on a button that opens the card choice.
            OutlinedButton(
                onClick = { dialogVisible.value = true },
                modifier = Modifier.testTag("bellaRix:interacScreen:cardSelectButton"),
            ) {
                // The cast only changes the declared type, so CardNumberRowContent reads the same
                // state object.
                CardNumberRowContent(selectedCardState as State<BankCardInfo>)
            }
            Spacer(Modifier.height(space.space))
            // The state is read during composition, so the row recomposes when the payment info
            // changes; a null info passes a null amount to formatCurrency.
            val info = paymentInfoState.value
            val formattedAmount = ComponentHelpers.formatCurrency(info?.minPaymentDueAmt)
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                // Each text composable is a new instance that is called at once with its string;
                // SpaceBetween puts the label at the start and the amount at the end.
                StatementBalanceText()(stringResource(R.string.interac_review_screen_content))
                StatementBalanceAmountText()(formattedAmount)
            }
        }
    }
}
