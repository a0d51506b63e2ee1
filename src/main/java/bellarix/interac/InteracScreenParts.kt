package bellarix.interac

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.interac.payment.InteracPaymentViewModel
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.InteracScreenContent as InteracSheetContent
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData
import ca.renlerix.retail.compose.components.ComponentHelpers
import typography.BodyText

/** The card screen's top bar: its title and the back to the make-payment screen. */
@Composable
fun InteracTopBar(amounts: Map<String, (Array<Any>) -> Unit>) {
    TopAppBar(
        title = { Text(stringResource(R.string.interac_etransfer_title_card_selection)) },
        modifier = Modifier.testTag("bellaRix:interacScreen:topAppBar"),
        navigationIcon = {
            IconButton(MakePaymentBackAction(amounts), Modifier.testTag("bellaRix:interacScreen:backButton")) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
            }
        },
        backgroundColor = ColorToken.WHITE.color,
    )
}

/** The Continue under the amount (enabled for an amount inside the limits): ContinueClickAction hands the payment data on once an amount option is chosen. */
@Composable
fun AddCardButtonContent(viewModel: InteracPaymentViewModel, amounts: Map<String, (Array<Any>) -> Unit>, data: InteracPaymentData?) {
    Button(
        onClick = { data?.let { ContinueClickAction(viewModel, amounts as Map<String, (Array<Any?>) -> Unit>, it)() } },
        modifier = Modifier.padding(Spacing.SMALL_16.space).fillMaxWidth().testTag("bellaRix:interacScreen:continueButton"),
        // validateAmount sets hasRequested for an amount inside the limits.
        enabled = viewModel.hasRequested,
        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131099918), contentColor = Color.White),
    ) {
        Text(stringResource(R.string.interac_continue))
    }
}

/**
 * The amount: the entered amount, then one option per balance of the payment info (the statement balance and the
 * current balance), whose actions fill the amount and its helper text.
 */
@Composable
fun PaymentAmountInput(
    viewModel: InteracPaymentViewModel,
    errorText: MutableState<String>,
    amount: MutableState<String>,
    paymentInfoState: State<BankPaymentInfo?>,
    context: Context,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    helperText: MutableState<String>,
) {
    Column(Modifier.fillMaxWidth()) {
        AmountInput(viewModel, amount.value, { amount.value = it }, {}, { errorText.value = it })
        Row(Modifier.fillMaxWidth().testTag("bellaRix:interacScreen:amountOptionsRow")) {
            ActionButton(
                Modifier.weight(1f),
                stringResource(2132018199),
                ComponentHelpers.formatCurrency(paymentInfoState.value?.statementDueAmt),
                true,
                PaymentInfoUpdateAction(paymentInfoState, context, viewModel, keyboardController, focusManager, amount, helperText),
            )
            ActionButton(
                Modifier.weight(1f),
                stringResource(2132018123),
                ComponentHelpers.formatCurrency(paymentInfoState.value?.currentBalanceAmt),
                true,
                CardInfoUpdateAction(paymentInfoState, context, viewModel, keyboardController, focusManager, amount, helperText),
            )
        }
        if (helperText.value.isNotEmpty()) {
            BodyText(helperText.value, Modifier.testTag("bellaRix:interacScreen:helperText"))
        }
    }
}

/** The amount info sheet: the Interac steps for the card; both its close and its Got it dismiss it. */
@Composable
fun InteracBottomSheetContent(dismissAction: () -> Unit, viewModel: InteracPaymentViewModel, info: BankCardInfo?) {
    InteracSheetContent(dismissAction, dismissAction, viewModel, info)
}

/** The restricted account's message: its title, then what is past due and the minimum payment. */
@Composable
fun RestrictedMessage(paymentInfoState: State<BankPaymentInfo?>) {
    Column {
        RestrictedTitleText()(stringResource(R.string.interac_restricted_title))
        PastDueText(paymentInfoState.value?.pastDueAmt ?: "", paymentInfoState.value?.minPaymentDueAmt ?: "")
    }
}
