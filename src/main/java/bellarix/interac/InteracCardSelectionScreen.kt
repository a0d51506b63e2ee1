package bellarix.interac

import android.text.TextUtils
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.cards.AmountVisualTransformation
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData
import ui.formatting.BankUiUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.interac.payment.InteracPaymentViewModel
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import cards.lastFourDigits
import typography.BodyText
import typography.TitleText

/**
 * The Interac card selection screen, in plain Compose in place of InteracScreen.kt's other design system: the top bar's
 * back, the chosen card (tapping it loads its payment info again), the loaded card's balances, and the amount (typed in
 * cents as InteracAmountScreenKt's AmountInput takes it, checked by its validateAmount) whose Continue goes on to the review.
 */
@Composable
fun InteracScreenScaffold(
    actions: Map<String, (Array<out Any?>) -> Unit>,
    analyticsScreenViewEvent: InteracPaymentViewModel,
    screenState: BankCardInfo,
) {
    val paymentInfo = analyticsScreenViewEvent.paymentInfo.observeAsState().value
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.interac_etransfer_title_card_selection)) },
            navigationIcon = {
                IconButton({ actions["make_payment_back_action"]?.invoke(arrayOf()) }, Modifier.testTag("bellaRix:interacScreen:backButton")) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
                }
            },
            backgroundColor = ColorToken.WHITE.color,
        )
    }) { padding ->
        Column(Modifier.fillMaxSize().background(ColorToken.WHITE.color).padding(padding).testTag("bellaRix:interacScreen:mainColumn")) {
            TitleText(
                "•••• " + lastFourDigits(screenState.maskedCardNumber),
                Modifier.fillMaxWidth().clickable { actions["digital_payment_account_modal_click"]?.invoke(arrayOf(screenState)) }
                    .padding(Spacing.SMALL_16.space).testTag("bellaRix:interacScreen:cardSelectionWidget"),
                Color.Black,
                TextAlign.Start,
            )
            if (paymentInfo != null) {
                listOfNotNull(paymentInfo.currentBalanceAmt, paymentInfo.statementDueAmt, paymentInfo.minPaymentDueAmt).forEach {
                    BodyText(it, Modifier.fillMaxWidth().padding(horizontal = Spacing.SMALL_16.space), textAlign = TextAlign.Start)
                }
            }
            val amount = remember { mutableStateOf("") }
            TextField(
                amount.value,
                { if (TextUtils.isDigitsOnly(it)) amount.value = it },
                Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space).testTag("bellaRix:interacScreen:amountTextField"),
                label = { Text(stringResource(R.string.interac_screen)) },
                visualTransformation = if (amount.value.isBlank()) VisualTransformation.None else AmountVisualTransformation(true),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            validateAmount(if (amount.value.isEmpty()) "" else toDisplayAmount(amount.value), analyticsScreenViewEvent)
            val card = BankUiUtils.getCardDescription(screenState, LocalContext.current) ?: ""
            Button(
                {
                    actions["interac_payment_continue_click"]?.invoke(arrayOf(InteracPaymentData(
                        paymentInfo?.transientReference ?: "", formatCurrency(toDisplayAmount(amount.value)), card, screenState)))
                },
                Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space).testTag("bellaRix:interacScreen:continueButton"),
                enabled = analyticsScreenViewEvent.hasRequested,
            ) {
                Text(stringResource(R.string.interac_continue))
            }
        }
    }
}
