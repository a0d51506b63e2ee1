/*
 * Builds a card payment screen in Compose: PaymentScaffold places a top bar above PaymentContent,
 * which stacks a banner, a scrolling area holding the card picker and the payment details, and a
 * summary card pinned below it. State flows upward through callbacks that children call on every
 * composition. The chosen card goes into a state holder that feeds PaymentDetailsSection. That
 * section builds a PtpInteracPaymentData from PtpPayNowViewModel's paymentInfo LiveData, and the
 * summary card reads it. The details section's info icon opens a modal bottom sheet that stays
 * open until it is dismissed.
 */
package app.ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.security.MakePaymentBanner
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.compose.components.BorderedSurface
import ca.renlerix.retail.loyalty.compose.widget.CardWidget
import app.payment2.CardView
import ca.renlerix.retail.compose.components.clickableNoRipple
import app.ui.color.ColorToken
import ui.formatting.BankUiUtils
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.ptp2.PtpPayNowViewModel

/**
 * Shows a modal bottom sheet that opens only fully expanded and sits 120dp below the top;
 * onDismissRequest calls onDismiss, and the caller closes the sheet by no longer composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentCardButton(
    bankCardInfo: BankCardInfo?,
    viewModel: PtpPayNowViewModel,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The inner content gets onDismiss for both of its first two callbacks, so either one closes
    // the sheet through the caller's flag.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.padding(top = 120.dp),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        content = { content(onDismiss, onDismiss, viewModel, bankCardInfo) }
    )
}

/**
 * Wraps PaymentSummaryContent in a white surface with a transparent zero-width border; paymentData
 * stays null until PaymentDetailsSection has reported a value.
 */
@Composable
fun PaymentSummaryCard(
    onInteracCallback: Map<String, (Array<Any?>) -> Unit>,
    paymentData: PtpInteracPaymentData?,
    viewModel: PtpPayNowViewModel,
) {
    BorderedSurface(
        Modifier.fillMaxWidth(),
        ColorToken.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.NONE.space
    ) {
        PaymentSummaryContent(onInteracCallback, paymentData, viewModel)
    }
}

/**
 * Owns the selected card locally and pushes it up to the parent through onSelectedCardDisplayInfo
 * on every composition, so the parent always sees the card the user last picked.
 */
@Composable
fun SelectedCardSection(
    onInteracCallback: Map<String, (Array<Any?>) -> Unit>,
    viewModel: PtpPayNowViewModel,
    currentSelectedCard: BankCardInfo,
    onSelectedCardDisplayInfo: (BankCardInfo) -> Unit
) {
    // Remembered without a key, so the state takes currentSelectedCard only once; a different card
    // passed in later does not replace one already chosen here.
    var selectedCardState by remember { mutableStateOf(currentSelectedCard) }

    // Observing the LiveData makes this section recompose when payment info changes; the value is
    // null before the first emission.
    val paymentInfo by viewModel.paymentInfo.observeAsState()

    // Update the parent with the current selected card info
    onSelectedCardDisplayInfo(selectedCardState)

    // A null choice from CardView is dropped by the let, so the previous selection stays in place.
    CardWidget(modifier = Modifier.fillMaxWidth(), elevation = Spacing.TINY_4.space, content = {
        CardView(
            selectedCardInfo = selectedCardState,
            paymentInfo = paymentInfo,
            onCardSelected = { card -> card?.let { selectedCardState = it } }
        )
    })
}

@Composable
fun PaymentContent(
    sheet: PaddingValues,
    onInteracCallback: Map<String, (Array<Any?>) -> Unit>,
    viewModel: PtpPayNowViewModel,
    currentSelectedCard: BankCardInfo,
    referenceNumber: String
) {
    viewModel.paymentInfo.observeAsState()
    // Holds null until SelectedCardSection's first report, then holds whatever card the picker
    // currently shows.
    val bankCardInfo = remember { mutableStateOf<BankCardInfo?>(null) }
    val paymentData = remember { mutableStateOf<PtpInteracPaymentData?>(null) }

    Box(contentAlignment = Alignment.TopCenter, propagateMinConstraints = false) {
        Column(modifier = Modifier.padding(sheet).fillMaxSize()) {
            // The banner sits outside the scrolling column, so it stays in place while the card
            // and details scroll.
            MakePaymentBanner.makePaymentBanner()

            // The Scaffold inner padding goes on the outer column, so it covers the banner too.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(colorResource(2131100168))
                    .verticalScroll(rememberScrollState())
            ) {
                // Selected Card Section
                SelectedCardSection(
                    onInteracCallback = onInteracCallback,
                    viewModel = viewModel,
                    currentSelectedCard = currentSelectedCard,
                    onSelectedCardDisplayInfo = {
                        bankCardInfo.value = it
                    }
                )
                Spacer(Modifier.height(Spacing.SMALL_16.space))
                // Gets the card chosen above, not currentSelectedCard, so the card description in
                // the payment data follows the picker.
                PaymentDetailsSection(
                    viewModel = viewModel,
                    onPaymentData = {
                        paymentData.value = it
                    },
                    currentSelectedCard = bankCardInfo.value,
                    referenceNumber = referenceNumber
                )
            }
            // Placed after the weighted column, so it stays at the bottom of the screen and never
            // scrolls out of view.
            PaymentSummaryCard(onInteracCallback, paymentData.value, viewModel)
        }
    }
}

/**
 * Shows an amount label with an info icon above a bordered form. On every composition it rebuilds
 * a PtpInteracPaymentData from the view model's payment info, the typed amount text and the given
 * card, and reports it through onPaymentData.
 */
@Composable
fun PaymentDetailsSection(
    viewModel: PtpPayNowViewModel,
    onPaymentData: (PtpInteracPaymentData) -> Unit,
    currentSelectedCard: BankCardInfo?,
    referenceNumber: String
) {
    // Seeded once from referenceNumber; later changes to that argument do not reach this state.
    val amount = remember { mutableStateOf(referenceNumber) }
    val paymentDetails = remember { mutableStateOf("") }
    // Controls whether the card info bottom sheet is shown
    var showCardInfoSheet = remember { mutableStateOf(false) }

    // Get payment data from viewModel
    val paymentInfo = viewModel.paymentInfo.observeAsState()
    // Starts empty; this is the value reported as the amount in the payment data below, not the
    // amount state above.
    val amountText = remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(
            start = Spacing.SMALL_16.space,
            top = Spacing.MEDIUM_24.space,
            end = Spacing.SMALL_16.space,
            bottom = Spacing.SMALL_16.space
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            bodyText(
                text = stringResource(2132018459),
                color = colorResource(2131099827),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // Tapping the icon sets the flag that composes PaymentCardButton at the end of this
            // function.
            Image(
                painter = painterResource(2131231327),
                contentDescription = "ptp:pay_now:amountInfoLogo",
                modifier = Modifier.clickableNoRipple { showCardInfoSheet.value = true }
            )
        }
        BorderedSurface(
            Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SMALL_16.space),
            ColorToken.WHITE.color,
            Color.Transparent,
            0.dp,
            Spacing.SMALL_16.space,
            Spacing.SMALL_16.space
        ) {
            // Receives the MutableState holders themselves, so its edits write straight into this
            // section's state and trigger the recomposition that rebuilds the reported payment
            // data.
            PaymentDetailsContent(
                viewModel,
                amount,
                amountText,
                paymentInfo,
                context,
                keyboardController,
                focusManager,
                paymentDetails
            )
        }
    }

    // Notify parent of payment data changes
    onPaymentData(
        PtpInteracPaymentData(
            paymentInfo.value?.transientReference ?: "",
            amountText.value,
            paymentInfo.value?.pastDueAmt ?: "",
            currentSelectedCard?.let { card -> BankUiUtils.getCardDescription(card, LocalContext.current) } ?: "",
            currentSelectedCard,
            ""
        )
    )

    // The sheet exists only while the flag is true; its onDismiss clears the flag, which removes
    // it from composition.
    if (showCardInfoSheet.value) {
        PaymentCardButton(
            bankCardInfo = currentSelectedCard,
            viewModel = viewModel,
            onDismiss = { showCardInfoSheet.value = false }
        )
    }
}


/**
 * Draws a clickable card showing a label and an optional description line, with a red border when
 * isError is set and the SITBO token color otherwise.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    label: String,
    description: String?,
    isError: Boolean,
    onClick: () -> Unit
) {
    // Color tokens are resolved to Color values here so the border can use them directly.
    val borderColor = (if (isError) ColorToken.RED else ColorToken.SITBO).color
    // Padding is applied before the border and the click handler, so the border is drawn inside
    // the padding and the padded margin does not respond to taps.
    Card(
        modifier = modifier
            .padding(
                start = Spacing.TINY_8.space,
                top = Spacing.TINY_8.space,
                end = Spacing.TINY_8.space
            )
            .border(
                width = Spacing.TINY_1.space,
                color = borderColor,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(Spacing.SMALL_16.space)
    ) {
        Column {
            bodyText(text = label)
            // When description is null, only the label line is drawn.
            description?.let { bodyText(text = it) }
        }
    }
}

/**
 * Top-level entry for the screen: the Scaffold's inner padding goes to PaymentContent as sheet,
 * and paymentNumber travels down as referenceNumber to seed the amount state in
 * PaymentDetailsSection.
 */
@Composable
fun PaymentScaffold(
    interacCallback: Map<String, (Array<Any?>) -> Unit>,
    viewModel: PtpPayNowViewModel,
    bankCard: BankCardInfo,
    paymentNumber: String
) {
    Scaffold(
        topBar = {
            PaymentTopBar(interacCallback)
        },
        content = { innerPadding ->
            PaymentContent(
                sheet = innerPadding,
                onInteracCallback = interacCallback,
                viewModel = viewModel,
                currentSelectedCard = bankCard,
                referenceNumber = paymentNumber
            )
        }
    )
}
