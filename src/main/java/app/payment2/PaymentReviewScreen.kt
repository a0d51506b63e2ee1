/*
 * Builds the payment review layout, with an amount input on top and a padded, full-width row of
 * three equal option buttons below it. Each button shows a label from a string resource and an
 * amount from bankPaymentState. A button is marked selected only when availableCardsState holds
 * its label and inputValueState holds its formatted amount. Typed input goes through the updaters
 * given to ShowAmountInput, and each button's click goes to its own action object. The screen
 * reads these states during composition, so it recomposes whenever any of them changes.
 */
package app.payment2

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
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.ComponentHelpers
import ptp.ArrangementViewModel

@Composable
fun PaymentReviewScreen(
    viewModel: ArrangementViewModel,
    inputValueState: MutableState<String>,
    paymentDataState: MutableState<String>,
    bankPaymentState: State<BankPaymentInfo?>,
    context: Context,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusManager,
    availableCardsState: MutableState<String>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The updaters are remembered without keys, so each one is built once for this call site
        // and keeps the state objects passed on first composition; InputTextUpdater is given
        // inputValueState and InputValueUpdater is given paymentDataState.
        ShowAmountInput(
            viewModel,
            inputValueState.value,
            remember { InputTextUpdater(inputValueState) },
            remember { InputValueUpdater(paymentDataState) },
            remember { InputTextIgnorer() }
        )


        // Fills the width and pads all four sides by SMALL_16 spacing, which also insets the
        // button row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space,
                    bottom = Spacing.SMALL_16.space
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every child has weight 1f, so the three buttons split the width into equal thirds
            // and SpaceBetween leaves no extra gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // An option counts as selected when both its label and its amount match the current input
                val firstLabel = stringResource(2132017661)
                val firstAmount = ComponentHelpers.formatCurrency(bankPaymentState.value?.minPaymentDueAmt)
                // The label is checked through context.getString with the same resource id that
                // stringResource used above, so this option matches only if availableCardsState
                // holds exactly that resolved text. If the user picks this option and then edits
                // the amount, the input no longer equals the formatted amount and the button shows
                // as unselected.
                val firstSelected = availableCardsState.value == context.getString(2132017661) &&
                    inputValueState.value == ComponentHelpers.formatCurrency(bankPaymentState.value?.minPaymentDueAmt)
                // The selection flag marks the option's button while its option matches.
                LabeledOptionButton(
                    modifier = Modifier.weight(1f),
                    label = firstLabel,
                    subtitle = firstAmount,
                    selected = firstSelected,
                    onClick = remember(bankPaymentState, context, viewModel, keyboardController, focusRequester) {
                        // Rebuilt only when one of the five keys changes; inputValueState and
                        // availableCardsState are not keys, so the action keeps the state objects
                        // it captured when it was built.
                        PtpPayAction(
                            bankPaymentState,
                            context,
                            viewModel,
                            keyboardController,
                            focusRequester,
                            inputValueState,
                            availableCardsState
                        )
                    }
                )

                val secondLabel = stringResource(2132017708)
                val secondAmount = ComponentHelpers.formatCurrency(bankPaymentState.value?.statementBalanceDueAmt)
                // Same rule as the first option, matched against statementBalanceDueAmt and this
                // option's own label.
                val secondSelected = availableCardsState.value == context.getString(2132017708) &&
                    inputValueState.value == ComponentHelpers.formatCurrency(bankPaymentState.value?.statementBalanceDueAmt)
                LabeledOptionButton(
                    modifier = Modifier.weight(1f),
                    label = secondLabel,
                    subtitle = secondAmount,
                    selected = secondSelected,
                    onClick = remember(bankPaymentState, context, viewModel, keyboardController, focusRequester) {
                        // Remembered with the same five keys as the first action, so it follows
                        // the same rebuild rule.
                        PtpInteracPayAction(
                            bankPaymentState,
                            context,
                            viewModel,
                            keyboardController,
                            focusRequester,
                            inputValueState,
                            availableCardsState
                        )
                    }
                )

                val thirdLabel = stringResource(2132017653)
                val thirdAmount = ComponentHelpers.formatCurrency(bankPaymentState.value?.currentBalanceAmt)
                // Same rule again, matched against currentBalanceAmt; each of the three flags is
                // computed on its own from the current state values.
                val thirdSelected = availableCardsState.value == context.getString(2132017653) &&
                    inputValueState.value == ComponentHelpers.formatCurrency(bankPaymentState.value?.currentBalanceAmt)
                LabeledOptionButton(
                    modifier = Modifier.weight(1f),
                    label = thirdLabel,
                    subtitle = thirdAmount,
                    selected = thirdSelected,
                    onClick = remember(bankPaymentState, context, viewModel, keyboardController, focusRequester) {
                        AccountBalancePayAction(
                            bankPaymentState,
                            context,
                            viewModel,
                            keyboardController,
                            focusRequester,
                            inputValueState,
                            availableCardsState
                        )
                    }
                )
            }


        }


    }
}
