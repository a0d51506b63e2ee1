/*
 * Shows an amount field and, beneath it, three equal-width buttons for the paybill, payment-due
 * and minimum-due amounts. The screen keeps no state of its own. The amount text, the amount error
 * and the chosen option label all live in MutableState objects passed in, so the field and the
 * buttons change the same values and recompose together. Typing writes the amount and sets or
 * clears the error. A button click runs an action object that gets those same states; the object
 * is built once and kept across recompositions.
 */
package bellarix.interac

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.ComponentHelpers
import app.interac.payment.InteracPaymentViewModel
import app.ui.typography.Spacing

/*
 * Amount entry followed by a row of quick-pick buttons, one per amount taken from the payment info.
 */
class InteracPaymentScreen(
    private val controller: InteracPaymentViewModel,
    private val amountState: MutableState<String?>,
    private val errorState: MutableState<CashOutError.AmountError?>,
    private val paymentInfoState: State<BankPaymentInfo?>,
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val selectedOptionState: MutableState<String?>
    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column {
            // A null amount shows as an empty field. Each callback is wrapped in remember, so the
            // same lambda instance is passed on every recomposition. An empty reported value
            // clears the error, any other value becomes an AmountError, and the final-input
            // callback does nothing.
            AmountInput(
                viewModel = controller,
                optionsInput = amountState.value.orEmpty(),
                onTextChanges = remember { { amountState.value = it } },
                finalInput = remember { { } },
                notifyNewValue = remember { { errorState.value = if (it.isEmpty()) null else CashOutError.AmountError(it) } }
            )

            // Padded on the sides and bottom only, so the buttons sit right under the field; the
            // test tag lets UI tests find this column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.SMALL_16.space,
                        end = Spacing.SMALL_16.space,
                        bottom = Spacing.SMALL_16.space
                    )
                    .testTag("bellaRix:interacScreen:amountInnerColumn"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With each button weighted 1f, SpaceBetween leaves the width split into three
                // equal slots.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("bellaRix:interacScreen:amountOptionsRow"),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Enabled only while both checks hold: the selected option equals this
                    // button's label, and the amount text equals this button's formatted amount.
                    // The label shown comes from stringResource, but the check uses
                    // context.getString on the same id, so selectedOptionState must hold the
                    // resolved text, not the id. If the amount is edited after a pick, the second
                    // check fails and the button is disabled again.
                    ActionButton(
                        modifier = Modifier.weight(1f, fill = true),
                        label = stringResource(R.string.DPEE_amount_option_paybill),
                        subtitle = ComponentHelpers.formatCurrency(paymentInfoState.value?.paybillAmount),
                        enabled = selectedOptionState.value == context.getString(R.string.DPEE_amount_option_paybill)
                                && amountState.value == ComponentHelpers.formatCurrency(paymentInfoState.value?.paybillAmount),
                        onClick = remember(paymentInfoState, context, controller, keyboardController, focusManager) {
                            // Keyed on the State holder, not its value, so new payment info does
                            // not rebuild the action; the action gets the State and can read the
                            // current value when clicked. The amount and selection states are
                            // passed in but are not keys.
                            ResetInputAction(
                                paymentInfoState,
                                context,
                                controller,
                                keyboardController,
                                focusManager,
                                amountState,
                                selectedOptionState
                            )
                        }
                    )

                    // Same matching rule as the paybill button, applied to the payment-due label
                    // and amount.
                    ActionButton(
                        modifier = Modifier.weight(1f, fill = true),
                        label = stringResource(R.string.DPEE_amount_option_payment_due),
                        subtitle = ComponentHelpers.formatCurrency(paymentInfoState.value?.paymentDueAmount),
                        enabled = selectedOptionState.value == context.getString(R.string.DPEE_amount_option_payment_due)
                                && amountState.value == ComponentHelpers.formatCurrency(paymentInfoState.value?.paymentDueAmount),
                        onClick = remember(paymentInfoState, context, controller, keyboardController, focusManager) {
                            // Same arguments and remember keys as the paybill action, but a
                            // different action class.
                            PaymentInfoUpdateAction(
                                paymentInfoState,
                                context,
                                controller,
                                keyboardController,
                                focusManager,
                                amountState,
                                selectedOptionState
                            )
                        }
                    )

                    // Same matching rule, applied to the minimum-due label and amount.
                    ActionButton(
                        modifier = Modifier.weight(1f, fill = true),
                        label = stringResource(R.string.DPEE_amount_option_minimum_due),
                        subtitle = ComponentHelpers.formatCurrency(paymentInfoState.value?.minimumDueAmount),
                        enabled = selectedOptionState.value == context.getString(R.string.DPEE_amount_option_minimum_due)
                                && amountState.value == ComponentHelpers.formatCurrency(paymentInfoState.value?.minimumDueAmount),
                        onClick = remember(paymentInfoState, context, controller, keyboardController, focusManager) {
                            // Again the same keys and arguments, with this button's own action
                            // class.
                            CardInfoUpdateAction(
                                paymentInfoState,
                                context,
                                controller,
                                keyboardController,
                                focusManager,
                                amountState,
                                selectedOptionState
                            )
                        }
                    )
                }
            }
        }
    }
}
