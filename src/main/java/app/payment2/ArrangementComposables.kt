/*
 * Builds the pieces of the payment arrangement screen. It has a top bar whose back arrow finds its
 * callback by key in the actions map, and a card panel coloured by product code that renders only
 * when a card is selected. It also has the amount info sheet's tip card and a continue button. The
 * button hands the view model, the actions map and the payment data to InteracContinueAction. The
 * data is passed in; the only local state is the remembered card held for the brand image.
 */
package app.payment2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyText
import app.compose.semantics.titleBoldText
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import ca.renlerix.bank.brilanix.R
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.ColoredSurface
import ca.renlerix.retail.compose.components.formatCurrency
import ptp.ArrangementViewModel
import ui.formatting.BankUiUtils

/** Top bar of the arrangement screen: a back arrow that runs the screen's back action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArrangementTopBar(actions: Map<String, (Array<Any?>) -> Unit>) {
    // The back arrow runs "payment_arrangement_back_action" with no arguments; a map without that
    // key makes the tap a no-op.
    TopAppBar(
        title = {
            AppTextComponents.headlineTextSemantic(
                stringResource(R.string.ptp_arrangement_title), color = ColorToken.SITBO_CONTENT_COLOR.color
            )
        },
        modifier = Modifier.shadow(AppBarDefaults.TopAppBarElevation),
        navigationIcon = {
            IconButton(onClick = { actions["payment_arrangement_back_action"]?.invoke(emptyArray()) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(ColorToken.WHITE.color, ColorToken.SITBO_CONTENT_COLOR.color)
    )
}

/**
 * The card being arranged for, in its product colours: its name, current balance and brand image.
 * Nothing shows without a card.
 */
@Composable
fun CardView(selectedCardInfo: BankCardInfo?, paymentInfo: BankPaymentInfo?, onCardSelected: (BankCardInfo?) -> Unit) {
    // Returns before anything is drawn, so a null card leaves out the heading as well as the
    // panel.
    val card = selectedCardInfo ?: return
    // Keyed on the card, so a different card (by equality) starts a fresh state; otherwise the
    // same state object survives recomposition for CardBrandImage to read.
    val cardState = remember(card) { mutableStateOf(card) }
    Column(Modifier.padding(start = Spacing.SMALL_16.space, top = Spacing.SMALL_16.space)) {
        // Lets a long heading wrap to up to five lines.
        titleBoldText(stringResource(R.string.payment_primary_arrangement_capitalize), maxLines = 5)
        // The panel's background and content colours both come from the card's productCode.
        ColoredSurface(
            Modifier.fillMaxWidth().padding(top = Spacing.TINY_8.space, end = Spacing.SMALL_16.space, bottom = Spacing.SMALL_16.space),
            BankUiUtils.getProductColor(card.productCode),
            BankUiUtils.getProductContentColor(card.productCode)
        ) {
            Column(Modifier.padding(Spacing.SMALL_16.space)) {
                bodyText(BankUiUtils.getCardDescription(card, LocalContext.current) ?: "")
                // A null paymentInfo passes null to formatCurrency.
                bodyText(stringResource(R.string.current_balance_label) + " " + formatCurrency(paymentInfo?.currentBalanceAmt))
                // Builds the brand image object around the remembered state and invokes it in
                // place as a composable.
                CardBrandImage(cardState)()
            }
        }
    }
}

/** Content of the amount info sheet: the tip card, whose two actions both close it. */
@Composable
fun AmountInfoContent(onClose: () -> Unit) {
    // Both the confirm and the cancel icon run the same onClose.
    TipCard(onGotItBtnClick = onClose, onCancelIconClick = onClose)
}

/**
 * The continue button (the content of PtpInteracComposable): InteracContinueAction goes on only
 * once an amount option or a valid amount has set pendingRefresh.
 */
@Composable
fun PaymentActionButtons(
    viewModel: ArrangementViewModel,
    actions: Map<String, (Array<Any?>) -> Unit>,
    paymentData: PtpInteracPaymentData?
) {
    // With null paymentData a tap does nothing. Otherwise each tap builds a new
    // InteracContinueAction and runs it at once.
    Button(
        onClick = { paymentData?.let { InteracContinueAction(viewModel, actions, it)() } },
        modifier = Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space),
        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099821))
    ) {
        // The label is drawn through the shared white-text lambda in PaymentComposables2.
        PaymentComposables2.whiteTextAltLambda(stringResource(2132017704))
    }
}
