/*
 * Builds the Compose UI for an Interac payment screen: a scaffold with a top bar, a header, a
 * card-selection widget, an optional restriction banner, an amount entry area and an add-card
 * button pinned at the bottom. InteracScreenContent owns the selected card and the latest payment
 * data. CardSelectionWidget reports the card through a callback during composition, and that card
 * feeds PaymentAmountColumn. PaymentAmountColumn rebuilds InteracPaymentData on each composition
 * for AddCardButton to read. Several composables observe viewModel.paymentInfo on their own, and
 * the amount info icon opens InteracBottomSheet.
 */
@file:JvmName("InteracScreen")

package bellarix.interac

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.interac.payment.InteracPaymentViewModel
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.DigitalPaymentHeader
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData
import ca.renlerix.retail.compose.components.AnnotatedTextRow
import app.dialogs.getBankCardDescription
import app.dialogs.isDisabledAccountState
import ca.renlerix.retail.compose.components.BorderedSurface as ContentCard
import androidx.compose.foundation.layout.Row as ContentRow
import ca.renlerix.retail.compose.components.RoundedCard as SelectionCard
import ca.renlerix.retail.compose.components.formatCurrency as formatForDisplay
import ca.renlerix.retail.compose.components.clickableNoRipple
import app.ui.color.ColorToken as AppColors
import app.ui.typography.Spacing
import typography.BodyText

/**
 * Shows a modal sheet around InteracBottomSheetContent. The same dismissAction handles the system
 * dismiss request and is also given to the content, so the caller's visibility flag is cleared
 * either way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InteracBottomSheet(info: BankCardInfo?, viewModel: InteracPaymentViewModel, dismissAction: () -> Unit) {
    // With skipPartiallyExpanded set, the sheet has only a hidden state and a fully expanded
    // state, with no half-open step.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = dismissAction,
        modifier = Modifier.padding(top = 120.dp).testTag("bellaRix:interacScreen:bottomSheet"),
        sheetState = modalBottomSheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        InteracBottomSheetContent(dismissAction, viewModel, info)
    }
}

/**
 * Passes the observed State object, not its value, so RestrictedMessage reads the current
 * paymentInfo on each recomposition. The padding leaves no bottom inset, so the enclosing banner
 * card supplies the bottom spacing.
 */
@Composable
fun RestrictedContentRow(viewModel: InteracPaymentViewModel) {
    val paymentInfoState = viewModel.paymentInfo.observeAsState()
    ContentRow(
        modifier = Modifier.fillMaxWidth()
            .padding(start = Spacing.SMALL_16.space, top = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space)
            .testTag("bellaRix:interacScreen:restrictedContentRow"),
        verticalAlignment = Alignment.Top,
    ) {
        RestrictedMessage(paymentInfoState)
    }
}

/**
 * Wraps AccountSelectionContent in a dialog. onDismiss serves both the outside-tap dismissal and
 * the content's own close path.
 */
@Composable
fun CardSelectionDialog(
    amounts: Map<String, (Array<Any>) -> Unit>,
    onDismiss: () -> Unit,
    onCardSelected: (BankCardInfo) -> Unit,
    viewModel: InteracPaymentViewModel,
    defaultCardNum: String,
) {
    Dialog(onDismissRequest = onDismiss) {
        AccountSelectionContent(viewModel, onCardSelected, amounts, defaultCardNum, onDismiss)
    }
}

/**
 * Bottom action card. Its data is null until PaymentAmountColumn has reported the first
 * InteracPaymentData, so AddCardButtonContent must accept null.
 */
@Composable
fun AddCardButton(
    amounts: Map<String, (Array<Any>) -> Unit>,
    data: InteracPaymentData?,
    viewModel: InteracPaymentViewModel,
) {
    ContentCard(
        Modifier.fillMaxWidth().testTag("bellaRix:interacScreen:addButtonCard"),
        AppColors.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.NONE.space,
    ) {
        AddCardButtonContent(viewModel, amounts, data)
    }
}

/**
 * The tooltip flag and the selected card are passed as MutableState so CardSelectionContent can
 * change them directly.
 */
@Composable
fun CardSelectionWidget(
    amounts: Map<String, (Array<Any>) -> Unit>,
    viewModel: InteracPaymentViewModel,
    info: BankCardInfo?,
    onSelectedCardDisplayInfo: (BankCardInfo?) -> Unit,
) {
    val tooltipVisible = remember { mutableStateOf(false) }
    // info seeds the selection only on first composition; a later, different info argument does
    // not reset a card the user already chose.
    val selectedCard = remember { mutableStateOf(info) }
    val paymentInfoState = viewModel.paymentInfo.observeAsState()
    // Reports the currently selected card to the caller on every composition
    onSelectedCardDisplayInfo(selectedCard.value)
    SelectionCard(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().testTag("bellaRix:interacScreen:cardSelectionWidget"),
        contentPadding = Spacing.TINY_4.space,
    ) {
        CardSelectionContent(amounts, viewModel, selectedCard, paymentInfoState, tooltipVisible)
    }
}

/**
 * Lays out the screen body and links the child composables through two local states, so that a
 * card choice and an amount edit reach AddCardButton on the next recomposition.
 */
@Composable
fun InteracScreenContent(
    padding: PaddingValues,
    amounts: Map<String, (Array<Any>) -> Unit>,
    viewModel: InteracPaymentViewModel,
    info: BankCardInfo?,
) {
    val paymentInfoState = viewModel.paymentInfo.observeAsState()
    // Stays null until CardSelectionWidget's callback runs during its first composition.
    val selectedCard = remember { mutableStateOf<BankCardInfo?>(null) }
    val paymentDataState = remember { mutableStateOf<InteracPaymentData?>(null) }
    Box(modifier = Modifier, contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier.fillMaxSize().testTag("bellaRix:interacScreen:mainColumn"),
        ) {
            DigitalPaymentHeader()
            // weight(1f) gives the scrolling column all height left over, so AddCardButton below
            // stays on screen instead of scrolling away.
            Column(
                modifier = Modifier.padding(padding)
                    .fillMaxSize()
                    .weight(1f)
                    .background(colorResource(2131100168))
                    .verticalScroll(rememberScrollState())
                    .testTag("bellaRix:interacScreen:lazyColumn"),
            ) {
                CardSelectionWidget(amounts, viewModel, info) { selectedCard.value = it }

                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))

                val paymentInfo = paymentInfoState.value
                // The banner shows only once paymentInfo has loaded and its state counts as
                // disabled; while paymentInfo is null, nothing is shown.
                if (paymentInfo != null && isDisabledAccountState(paymentInfo.state)) {
                    RestrictedBanner(viewModel)
                }

                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))

                PaymentAmountColumn(viewModel, { paymentDataState.value = it }, selectedCard.value)
            }
            // AddCardButton sits outside the scrolling column, so it stays fixed at the bottom.
            AddCardButton(amounts, paymentDataState.value, viewModel)
        }
    }
}

/**
 * Builds one sentence from three string resources: the first resource, then the formatted label in
 * bold with a space on each side, then the second resource, a space and the formatted value, and
 * finally the third resource appended with no separating space.
 */
@Composable
fun PastDueText(
    label: String,
    value: String,
) {
    val modifier = Modifier
        .padding(
            start = Spacing.SMALL_16.space,
            top = Spacing.TINY_8.space,
            end = Spacing.SMALL_16.space,
            bottom = Spacing.SMALL_16.space,
        )
        .testTag("bellaRix:interacScreen:pastDueTextRow")
    val text = buildAnnotatedString {
        append(stringResource(2132018260))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(" " + formatForDisplay(label) + " ")
        }
        append(stringResource(2132018262))
        append(" " + formatForDisplay(value))
        append(stringResource(2132018265))
    }
    AnnotatedTextRow(modifier = modifier, text = text)
}

/**
 * Collects an amount and reports it with the account reference and card description as
 * InteracPaymentData on every composition. It also controls the info bottom sheet.
 */
@Composable
fun PaymentAmountColumn(viewModel: InteracPaymentViewModel, paymentData: (InteracPaymentData) -> Unit, info: BankCardInfo?) {
    // errorText, helperText and amount live here and are written by PaymentAmountInput, so they
    // survive recompositions of the input itself.
    val errorText = remember { mutableStateOf("") }
    val helperText = remember { mutableStateOf("") }
    var expanded = remember { mutableStateOf(false) }
    val paymentInfoState = viewModel.paymentInfo.observeAsState()
    val amount = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(16.dp).testTag("bellaRix:interacScreen:paymentAmountColumn"),
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BodyText(
                stringResource(2132018125),
                Modifier.testTag("bellaRix:interacScreen:amountLabel"),
                colorResource(2131100046),
            )
            // Tapping the icon sets expanded, which makes the bottom sheet below appear on the
            // next composition.
            Image(
                painter = painterResource(2131231328),
                contentDescription = "bellaRix:interacScreen:amountInfoLogo",
                modifier = Modifier.clickableNoRipple { expanded.value = true }
                    .testTag("bellaRix:interacScreen:amountInfoImage"),
            )
        }
        ContentCard(
            Modifier.fillMaxWidth().padding(top = Spacing.SMALL_16.space).testTag("bellaRix:interacScreen:amountCard"),
            AppColors.WHITE.color,
            Color.Transparent,
            0.dp,
            Spacing.SMALL_16.space,
            Spacing.SMALL_16.space,
        ) {
            PaymentAmountInput(viewModel, errorText, amount, paymentInfoState, context, keyboardController, focusManager, helperText)
        }
    }
    // Falls back to an empty reference while paymentInfo is not loaded, so InteracPaymentData
    // never receives null here.
    val accountNumber = paymentInfoState.value?.transientReference ?: ""
    // The card description is computed only when a card is selected; the empty-string fallback
    // below covers the null case.
    val card = if (info == null) null else getBankCardDescription(info, LocalContext.current)
    // With no card and no paymentInfo yet, this reports InteracPaymentData("", amount, "", null);
    // the report repeats on each recomposition with current values.
    paymentData(InteracPaymentData(accountNumber, amount.value, card ?: "", info))
    // The sheet stays composed while expanded is true, and its dismissAction resets the flag so
    // the sheet closes.
    if (expanded.value) {
        InteracBottomSheet(
            info = info,
            viewModel = viewModel,
            dismissAction = { expanded.value = false },
        )
    }
}

/**
 * Requires a non-null card, although InteracScreenContent and the widgets below also accept null.
 */
@Composable
fun InteracScreenScaffold(amounts: Map<String, (Array<Any>) -> Unit>, viewModel: InteracPaymentViewModel, info: BankCardInfo) {
    Scaffold(
        topBar = { InteracTopBar(amounts) },
    ) { padding ->
        InteracScreenContent(padding, amounts, viewModel, info)
    }
}

@Composable
fun ActionButton(
    modifier: Modifier,
    label: String,
    subtitle: String?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // enabled picks the border colour: RED when true, SITBO when false.
    val borderColor = (if (enabled) AppColors.RED else AppColors.SITBO).color
    val shape = RoundedCornerShape(Spacing.SMALL_16.space)
    Card(
        modifier = modifier
            .padding(Spacing.TINY_4.space)
            .border(Spacing.TINY_1.space, borderColor, RoundedCornerShape(10))
            .clickable(onClick = onClick),
        shape = shape,
    ) {
        Column {
            Text(
                text = label,
            )
            // The subtitle line is left out entirely when subtitle is null, rather than drawn as
            // empty text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                )
            }
        }
    }
}

/**
 * Wraps RestrictedContentRow in a card with the outage background colour and horizontal margins.
 * InteracScreenContent adds it only when the account state is disabled.
 */
@Composable
fun RestrictedBanner(viewModel: InteracPaymentViewModel) {
    ContentCard(
        Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.SMALL_16.space)
            .testTag("bellaRix:interacScreen:restrictedBanner"),
        AppColors.OUTAGE_BANNER_BG.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.SMALL_16.space,
    ) {
        RestrictedContentRow(viewModel)
    }
}
