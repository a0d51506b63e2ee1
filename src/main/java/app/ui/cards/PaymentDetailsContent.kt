/*
 * Builds the payment amount form: a text input bound to the amount state, then three equal-width
 * buttons that each fill in a preset amount. Each button's action writes both the formatted amount
 * and its own label into shared states. The button reads those two states back to decide whether
 * it shows as the selected option. Typing into the input changes the amount, so a preset stops
 * matching as soon as the entered text differs from its formatted value.
 */
package app.ui.cards

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.ptp2.PtpPayNowViewModel
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.formatCurrency

/**
 * Renders the amount input followed by a row of preset amount buttons
 * (statement balance, minimum due and current balance).
 * A button is shown as selected when its label is the selected option and the
 * entered amount equals its formatted value.
 */
@Composable
fun PaymentDetailsContent(
    viewModel: PtpPayNowViewModel,
    amountState: MutableState<String>,
    paymentMethodState: MutableState<String>,
    totalState: State<BankPaymentInfo?>,
    context: Context,
    focusHandlers: SoftwareKeyboardController?,
    isFocusedState: FocusManager,
    loaderModifier: MutableState<String>
) {
    Column {
        // A negative amount starts the input empty
        val initialAmount = if (amountState.value.startsWith("-")) "" else amountState.value
        // These three are remembered without keys, so the callbacks keep the states from the first
        // composition even if later calls pass different state objects.
        val onAmountChange = remember { { input: String -> amountState.value = input } }
        val onPaymentMethodChange = remember { StringStateSetter(paymentMethodState) }
        val onIgnoredInput = remember { NoOpStringConsumer() }
        // The amount input also gets the setter for the selected-option state and a callback that
        // drops its input.
        AmountInput(viewModel, initialAmount, onAmountChange, onPaymentMethodChange, onIgnoredInput)

        // SMALL_16 spacing on all four sides separates the buttons from the input.
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                top = Spacing.SMALL_16.space,
                start = Spacing.SMALL_16.space,
                end = Spacing.SMALL_16.space,
                bottom = Spacing.SMALL_16.space
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each button takes weight 1f, so the three share the row width equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Selected only when both checks pass. After a tap, loaderModifier holds this
                // label and amountState holds this formatted amount; editing the amount to any
                // other text clears the selection.
                ActionButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(2132017661),
                    description = totalState.value?.statementBalanceDueAmt.formatCurrency(),
                    isError = loaderModifier.value == context.getString(2132017661) &&
                        amountState.value == totalState.value?.statementBalanceDueAmt.formatCurrency(),
                    onClick = remember(totalState, context, viewModel, focusHandlers, isFocusedState) {
                        // Rebuilt only when one of the five remember keys changes. amountState and
                        // loaderModifier are captured when it is built and passed positionally as
                        // the action's paymentMethodState and summaryCardHolder.
                        SelnoMexBalanceAction(
                            totalState,
                            context,
                            viewModel,
                            focusHandlers,
                            isFocusedState,
                            amountState,
                            loaderModifier
                        )
                    }
                )
                ActionButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(2132017708),
                    description = totalState.value?.minPaymentDueAmt.formatCurrency(),
                    isError = loaderModifier.value == context.getString(2132017708) &&
                        amountState.value == totalState.value?.minPaymentDueAmt.formatCurrency(),
                    onClick = remember(totalState, context, viewModel, focusHandlers, isFocusedState) {
                        // Same argument order as the statement button, here paired with the
                        // minimum-due amount and label.
                        PayMinimumDueAction(
                            totalState,
                            context,
                            viewModel,
                            focusHandlers,
                            isFocusedState,
                            amountState,
                            loaderModifier
                        )
                    }
                )
                ActionButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(2132017653),
                    description = totalState.value?.currentBalanceAmt.formatCurrency(),
                    isError = loaderModifier.value == context.getString(2132017653) &&
                        amountState.value == totalState.value?.currentBalanceAmt.formatCurrency(),
                    onClick = remember(totalState, context, viewModel, focusHandlers, isFocusedState) {
                        // The current-balance button passes the same seven arguments to
                        // MakePaymentAction.
                        MakePaymentAction(
                            totalState,
                            context,
                            viewModel,
                            focusHandlers,
                            isFocusedState,
                            amountState,
                            loaderModifier
                        )
                    }
                )
            }
        }
    }
}
