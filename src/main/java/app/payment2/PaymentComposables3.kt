/*
 * Builds the Compose screen for a payment arrangement. A scaffold holds a top bar and a content
 * area, where a card picker and a payment form scroll above a fixed action section. State moves
 * upward through callbacks. CardMapContent reports the chosen card to PaymentArrangementContent,
 * which passes it into PaymentDetails. PaymentDetails builds a PtpInteracPaymentData from the view
 * model's paymentInfo, the selected email and that card, then reports it back so PaymentSection's
 * buttons receive it. The picker and the form each observe viewModel.paymentInfo on their own, and
 * an icon in the form toggles a modal sheet about the amount.
 */
package app.payment2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.compose.components.BorderedSurface
import ca.renlerix.retail.compose.components.ColoredSurface
import ca.renlerix.retail.compose.components.clickableNoRipple
import app.ui.color.ColorToken
import ca.renlerix.retail.compose.components.formatCurrency
import ui.formatting.BankUiUtils.getCardDescription
import ui.formatting.BankUiUtils.formatDate
import ui.formatting.BankUiUtils.parseDate
import app.security.MakePaymentBanner
import ptp.ArrangementViewModel
import app.ui.typography.Spacing
import app.compose.semantics.annotatedBodyText
import app.compose.semantics.bodyText
import app.compose.semantics.subtitleBoldText
import java.util.Locale

/**
 * Wraps the action buttons in a white surface with no visible border and padding on the start side
 * only, passing the latest form data straight through.
 */
@Composable
fun PaymentSection(
    actions: Map<String, (Array<Any?>) -> Unit>,
    paymentData: PtpInteracPaymentData?,
    viewModel: ArrangementViewModel
) {
    BorderedSurface(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ColorToken.WHITE.color,
        borderColor = Color.Transparent,
        borderWidth = 0.dp,
        paddingStart = Spacing.SMALL_16.space,
        paddingEnd = Spacing.NONE.space,
    ) {
        PaymentActionButtons(
            viewModel = viewModel,
            actions = actions,
            paymentData = paymentData
        )
    }
}

@Composable
fun CardMapContent(
    actions: Map<String, (Array<Any?>) -> Unit>,
    viewModel: ArrangementViewModel,
    selectedCardInfo: BankCardInfo?,
    onSelectedCardDisplayInfo: (BankCardInfo?) -> Unit
) {
    // remember reads selectedCardInfo only on first composition, so a new value passed in later
    // does not replace a card the user already picked here.
    var internalSelectedCardInfo by remember {
        mutableStateOf(selectedCardInfo)
    }
    val paymentInfo = viewModel.paymentInfo.observeAsState()

    // Runs during every recomposition, so the parent learns the current card, including the
    // initial one, before any tap happens.
    onSelectedCardDisplayInfo(internalSelectedCardInfo)

    ColoredSurface(
        modifier = Modifier.fillMaxWidth(),
        paddingTop = Spacing.TINY_4.space
    ) {
        CardView(
            selectedCardInfo = internalSelectedCardInfo,
            paymentInfo = paymentInfo.value,
            onCardSelected = { internalSelectedCardInfo = it }
        )
    }
}

/**
 * Shows the amount explanation as a modal sheet whose close button and outside dismissal both end
 * in the caller's onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmountInfoBottomSheet(onDismiss: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // An empty dragHandle lambda draws no handle, and the 70 dp top padding keeps part of the
    // screen visible above the sheet.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.padding(top = 70.dp),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        AmountInfoContent(onClose = onDismiss)
    }
}

@Composable
fun PaymentArrangementContent(
    paddingValues: PaddingValues,
    actions: Map<String, (Array<Any?>) -> Unit>,
    viewModel: ArrangementViewModel,
    cardInfo: BankCardInfo?
) {
    // Starts as null and is filled by CardMapContent's callback during its first composition, then
    // passed down to PaymentDetails.
    var selectedCard by remember {
        mutableStateOf<BankCardInfo?>(null)
    }
    // Stays null until PaymentDetails reports for the first time, so PaymentSection can receive
    // null on the first pass.
    var interacPaymentData by remember {
        mutableStateOf<PtpInteracPaymentData?>(null)
    }

    Box {
        Column(modifier = Modifier.fillMaxSize()) {
            MakePaymentBanner.makePaymentBanner()
            // Scrollable body takes the remaining height above the payment section
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .weight(1f)
                    .background(colorResource(2131100168))
                    .verticalScroll(rememberScrollState())
            ) {
                // cardInfo here only seeds the picker; later selections come back through the
                // callback into selectedCard.
                CardMapContent(
                    actions = actions,
                    viewModel = viewModel,
                    selectedCardInfo = cardInfo,
                    onSelectedCardDisplayInfo = { selectedCard = it }
                )
                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
                PaymentDetails(
                    viewModel = viewModel,
                    paymentData = { interacPaymentData = it },
                    cardInfo = selectedCard
                )
            }
            // Sits outside the weighted scrolling column, so it stays pinned below the form rather
            // than scrolling with it.
            PaymentSection(
                actions = actions,
                paymentData = interacPaymentData,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Renders the amount summary and the review form, then reports the assembled payment data to the
 * caller on each recomposition.
 */
@Composable
fun PaymentDetails(
    viewModel: ArrangementViewModel,
    paymentData: (PtpInteracPaymentData) -> Unit,
    cardInfo: BankCardInfo?
) {
    val emailInput = remember { mutableStateOf("") }
    val confirmEmailInput = remember { mutableStateOf("") }
    var showAmountInfo = remember { mutableStateOf(false) }
    val paymentInfo = viewModel.paymentInfo.observeAsState()
    // Of the three text states, only selectedEmail is read back here to build the payment data;
    // the others are handed to PaymentReviewScreen.
    val selectedEmail = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // parseDate runs only when paymentDueDate is present; otherwise formatDate receives null
    // together with the string resource and the device locale.
    val dueDate = formatDate(
        paymentInfo.value?.paymentDueDate?.let { parseDate(it) },
        stringResource(2132017784),
        Locale.getDefault()
    )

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
            subtitleBoldText(
                text = stringResource(2132018391),
                color = colorResource(2131099827)
            )
            // Tapping the icon without a ripple sets showAmountInfo, which makes the check at the
            // end of this function show the sheet.
            Image(
                painter = painterResource(2131231327),
                contentDescription = "ptp:payment_arrangement_amountInfoLogo",
                modifier = Modifier.clickableNoRipple { showAmountInfo.value = true }
            )
        }

        // Produces text of the form "<prefix> <amount> <middle> <date>." with only the amount and
        // date in bold; a missing pastDueAmt is passed to formatCurrency as null.
        val amountText = buildAnnotatedString {
            append(stringResource(2132018388))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" " + formatCurrency(paymentInfo.value?.pastDueAmt))
            }
            append(" ")
            append(stringResource(2132018389))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" " + dueDate)
            }
            append(".")
        }

        annotatedBodyText(
            text = amountText,
            modifier = Modifier.padding(top = Spacing.SMALL_16.space),
            color = colorResource(2131099822)
        )

        BorderedSurface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SMALL_16.space),
            backgroundColor = ColorToken.WHITE.color,
            borderColor = Color.Transparent,
            borderWidth = 0.dp,
            paddingStart = Spacing.SMALL_16.space,
            paddingEnd = Spacing.SMALL_16.space,
        ) {
            PaymentReviewScreen(
                viewModel,
                emailInput,
                selectedEmail,
                paymentInfo,
                context,
                keyboardController,
                focusManager,
                confirmEmailInput
            )
        }
    }

    // Falls back to an empty string when paymentInfo has not loaded, so the data object never
    // holds a null id.
    val id = paymentInfo.value?.transientReference ?: ""
    val email = selectedEmail.value
    // The third field is filled with pastDueAmt, or an empty string when it is absent.
    val reference = paymentInfo.value?.pastDueAmt ?: ""
    // With no card selected the description becomes an empty string below, while the null cardInfo
    // itself is passed on unchanged.
    val cardName = if (cardInfo == null) null else getCardDescription(cardInfo, LocalContext.current)

    // The caller receives the current form state on every recomposition
    paymentData(PtpInteracPaymentData(id, email, reference, cardName ?: "", cardInfo, dueDate))

    // Placed after the form so the sheet composes only while the flag is true; dismissing resets
    // the flag and removes it.
    if (showAmountInfo.value) {
        AmountInfoBottomSheet(onDismiss = { showAmountInfo.value = false })
    }
}

/**
 * A bordered, clickable card showing a label and an optional subtitle, with a red border when
 * selected.
 */
@Composable
fun LabeledOptionButton(
    modifier: Modifier,
    label: String,
    subtitle: String?,
    selected: Boolean,
    onClick: () -> Unit
) {
    val borderColor =
        if (selected) ColorToken.RED.color else ColorToken.SITBO.color

    // Padding comes before border and clickable, so the outline and the touch area both sit inside
    // the padding. RoundedCornerShape(10) is a percentage corner, separate from the card's own
    // shape.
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
                shape = RoundedCornerShape(10)
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(Spacing.SMALL_16.space)
    ) {
        Column {
            bodyText(text = label)
            // A null subtitle leaves out the second line entirely, so the card shows only the
            // label.
            subtitle?.let {
                bodyText(text = it)
            }
        }
    }
}

/**
 * Top-level screen: the top bar gets the actions, and the content area gets the scaffold's inner
 * padding.
 */
@Composable
fun PaymentScaffold(
    actions: Map<String, (Array<Any?>) -> Unit>,
    viewModel: ArrangementViewModel,
    cardInfo: BankCardInfo?
) {
    // The padding Scaffold provides reaches PaymentArrangementContent as paddingValues and is
    // applied only to the scrolling column.
    Scaffold(
        topBar = {
            ArrangementTopBar(actions = actions)
        },
        content = { screenContent ->
            PaymentArrangementContent(
                paddingValues = screenContent,
                actions = actions,
                viewModel = viewModel,
                cardInfo = cardInfo
            )
        }
    )
}

/** The card picker's sheet: the cards to choose from, starting at cardInfo. */
@Composable
fun ColumnScope.CardSelectionSheetContent(
    actions: Map<String, (Array<Any?>) -> Unit>,
    viewModel: ArrangementViewModel,
    cardInfo: BankCardInfo?
) {
    // The empty callback keeps the selection inside this sheet; nothing is reported to the caller
    // when a card is picked.
    CardMapContent(actions = actions, viewModel = viewModel, selectedCardInfo = cardInfo, onSelectedCardDisplayInfo = {})
}
