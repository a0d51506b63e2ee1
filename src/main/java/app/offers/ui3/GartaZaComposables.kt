/*
 * Builds the Compose screen that presents one card offer from a GartaZaModel and lets the user
 * respond to it. OfferDialog wraps OfferDetails in a Scaffold, and OfferDetails picks a preview
 * layout, a title, a footer sentence and a disclaimer by matching model.offerCode against the APR,
 * FMPP and MP offer code values. Balance, minimum payment and due date come from the view model's
 * bankInfo LiveData, observed as Compose state, so the screen recomposes when that data arrives;
 * until then formatCurrency and formatDate receive null. OfferActions stacks three buttons whose
 * clicks pass the model, an ACCEPTED status and the action map to viewModel.submitOfferStatus.
 */
package app.offers.ui3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.actionButton
import app.compose.semantics.BodyText
import app.compose.semantics.CaptionText
import app.compose.semantics.DescriptionText
import app.compose.semantics.HeaderText
import app.compose.semantics.TitleText
import app.gartaza.GartaZaViewModel
import app.brilanix.offer.OfferStatus
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.compose.components.formatCurrency
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import ca.renlerix.retail.compose.components.embeddedLinkHyperTextToColor
import ca.renlerix.retail.compose.components.roundedDefaultSurface
import cards.lastFourDigits
import header.ScreenHeader
import product.ProductCode
import formatting.OfferCode
import ui.formatting.formatDate
import ui.formatting.parseDate
import java.util.Locale

/**
 * Preview card for the APR offer code: an empty bold header line, the rate freeze rate string in
 * large red type, and the shared card footnote, all drawn through OfferCard.
 */
@Composable
fun PreviewOfferSummary() {
    val header = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
            append("")
        }
    }
    val content = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.RED.color, fontSize = 48.sp, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.offers_rate_freeze_rate))
        }
    }
    val footnote = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.offers_card_footnote))
        }
    }
    // The top padding separates this card from the top of the rounded surface that OfferDetails
    // draws around it.
    OfferCard(
        header,
        content,
        footnote,
        Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SMALL_16.space)
    )
}

/**
 * Lays out the whole offer page as a fixed ScreenHeader above a scrolling column: a tinted band
 * holding the offer-specific preview, then the header text, title and footer, the action buttons
 * and the disclaimer. An offerCode matching none of the three known values still shows the header
 * and the buttons, but no preview card, no title or footer block and no disclaimer. The actions
 * map is not read here; it is only handed on to OfferActions.
 */
@Composable
fun OfferDetails(
    actions: Map<String, (Array<Any?>) -> Unit>,
    contentPadding: PaddingValues,
    model: GartaZaModel,
    viewModel: GartaZaViewModel,
) {
    val bankCardInfo = model.bankCardInfo
    // Stays null until the LiveData has emitted a value; every later emission triggers a
    // recomposition of this function.
    val bankInfoState by viewModel.bankInfo.observeAsState()

    Column(Modifier.fillMaxSize()) {
        ScreenHeader()
        // Padding is applied before verticalScroll, so the Scaffold insets stay fixed while the
        // content scrolls inside them. Background comes after scroll, so the white fill covers the
        // scrolled content but not the padded margin.
        Column(
            Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
                .background(ColorToken.WHITE.color)
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(ColorToken.COLL_OFFER_BG.color)
            ) {
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom) {
                    roundedDefaultSurface(
                        borderSize = Spacing.TINY_8.space,
                        color = Color.White,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.SMALL_16.space),
                    ) {
                        // Dispatches on the raw string value of each OfferCode entry; with no else
                        // branch, an unknown code leaves the surface empty.
                        when (model.offerCode) {
                            OfferCode.APR_OFFER_CODE.value -> PreviewOfferSummary()
                            OfferCode.FMPP_OFFER_CODE.value -> PreviewPaymentPlanOffer(viewModel)
                            OfferCode.MP_OFFER_CODE.value -> PreviewOfferDetails(viewModel)
                        }
                    }
                }
            }

            // For example, the result reads as the offers_header text, a space and the product
            // name, then a bold part made of the card ending label, an asterisk, whatever
            // lastFourDigits returns and a closing parenthesis, then the balance label and the
            // bold formatted current balance.
            val offerHeader = buildAnnotatedString {
                append(stringResource(R.string.offers_header))
                // A Context is read here because getProductString resolves the product name
                // through Context.getString instead of stringResource.
                val context = LocalContext.current
                // Falls back to the default product name when the product code is not an enum
                // name.
                val productStr = getProductString(bankCardInfo.productCode, context)
                    ?: context.getString(R.string.product_name_default)
                append(" $productStr")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" " + stringResource(R.string.offers_card_ending_label))
                    // Only the masked card number is passed on; lastFourDigits decides which
                    // characters are kept.
                    append(" *" + lastFourDigits(bankCardInfo.maskedCardNumber))
                    append(")")
                }
                append(" ")
                append(stringResource(R.string.offers_balance_label))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" " + formatCurrency(bankInfoState?.currentBalanceAmt))
                }
            }

            // The safe call stops at parseDate, so formatDate is still called, on a null receiver,
            // when bankInfo or its requested date is missing.
            val dateStr = bankInfoState?.requestedPTPDate?.parseDate()
                .formatDate(stringResource(R.string.date_format_pattern), Locale.getDefault())
            // Each offer ends with one sentence of the form intro text, formatted minimum payment,
            // closing text and the formatted date, followed by a period. FMPP and MP share the
            // same closing string and differ only in the intro. Any other code gives an empty
            // string, which is never shown because no OfferFootnote is emitted for such a code.
            val offerFooter = when (model.offerCode) {
                OfferCode.APR_OFFER_CODE.value -> {
                    stringResource(R.string.offers_rate_freeze_subheader) + " ${formatCurrency(bankInfoState?.minPaymentDueAmt)} " +
                        stringResource(R.string.payment_offer_price_due) + " $dateStr."
                }
                OfferCode.FMPP_OFFER_CODE.value -> {
                    stringResource(R.string.offers_payment_plan_offer_footer_2) + " ${
                        formatCurrency(
                            bankInfoState?.minPaymentDueAmt
                        )
                    } " + stringResource(R.string.offers_payment_plan_offer_footer_3) + " $dateStr."
                }
                OfferCode.MP_OFFER_CODE.value -> {
                    stringResource(R.string.offers_multiple_product_offer_footer_header) + " ${
                        formatCurrency(
                            bankInfoState?.minPaymentDueAmt
                        )
                    } " + stringResource(R.string.offers_payment_plan_offer_footer_3) + " $dateStr."
                }
                else -> ""
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_8.space)
            ) {
                // Passes the header text, then the offer title, then the footer sentence into
                // OfferFootnote's content, contentDescription and testTag parameters;
                // OfferFootnote renders them as header, title and body text in that order.
                when (model.offerCode) {
                    OfferCode.APR_OFFER_CODE.value ->
                        OfferFootnote(offerHeader, stringResource(R.string.offers_rate_freeze_title), offerFooter)
                    OfferCode.FMPP_OFFER_CODE.value ->
                        OfferFootnote(offerHeader, stringResource(R.string.offers_payment_plan_offer_title), offerFooter)
                    OfferCode.MP_OFFER_CODE.value ->
                        OfferFootnote(offerHeader, stringResource(R.string.offers_multiple_product_offer_title), offerFooter)
                }

                // Rendered for every offer code, including ones none of the when branches match.
                OfferActions(actions, model, viewModel)
                Spacer(Modifier.height(18.dp))

                // The disclaimer uses the same grey for all three offers; only the string resource
                // changes.
                when (model.offerCode) {
                    OfferCode.APR_OFFER_CODE.value ->
                        CaptionText(text = stringResource(R.string.offers_rate_freeze_disclaimer), color = Color(0xFF5F5F5F))
                    OfferCode.FMPP_OFFER_CODE.value ->
                        CaptionText(text = stringResource(R.string.offers_payment_plan_disclaimer), color = Color(0xFF5F5F5F))
                    OfferCode.MP_OFFER_CODE.value ->
                        CaptionText(text = stringResource(R.string.offers_multiple_product_disclaimer), color = Color(0xFF5F5F5F))
                }
                Spacer(Modifier.height(36.dp))
            }
        }
    }
}

/**
 * Stacks three buttons separated by 16-unit spacers: a filled primary button using the offers
 * button colour, a white secondary button with a thin red border, and a white tertiary button
 * using actionButton's default shape. Each click calls viewModel.submitOfferStatus with the model,
 * OfferStatus.ACCEPTED.status and the actions map, leaving what follows to the view model and the
 * map.
 */
@Composable
fun OfferActions(
    actions: Map<String, (Array<Any?>) -> Unit>,
    model: GartaZaModel,
    viewModel: GartaZaViewModel
) {
    // RoundedCornerShape(20) takes a percentage here, so the corner radius scales with the
    // button's height.
    actionButton(
        modifier = Modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.offers_button_background),
            contentColor = MaterialTheme.colors.onPrimary,
        ),
        text = stringResource(R.string.offer_context_menu_button_title),
        icon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
        shape = RoundedCornerShape(20),
    ) {
        viewModel.submitOfferStatus(
            model,
            OfferStatus.ACCEPTED.status,
            actions,
        )
    }
    Spacer(Modifier.height(Spacing.SMALL_16.space))

    // This shape uses a fixed Spacing size for its corners, unlike the percentage used by the
    // primary button.
    actionButton(
        modifier = Modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
        text = stringResource(R.string.offers_secondary_button_title),
        icon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
        shape = RoundedCornerShape(Spacing.SMALL_10.space),
        border = BorderStroke(Spacing.TINY_1.space, Color.Red),
    ) {
        viewModel.submitOfferStatus(
            model,
            OfferStatus.ACCEPTED.status,
            actions,
        )
    }
    Spacer(Modifier.height(Spacing.SMALL_16.space))

    actionButton(
        modifier = Modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
        text = stringResource(R.string.offers_tertiary_button_title),
        icon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
    ) {
        viewModel.submitOfferStatus(
            model,
            OfferStatus.ACCEPTED.status,
            actions,
        )
    }
}

/**
 * The top bar has an empty title. Its inner padding is passed to OfferDetails, which applies it to
 * the scrolling column so that content starts below the bar.
 */
@Composable
fun OfferDialog(
    actions: Map<String, (Array<Any?>) -> Unit>,
    model: GartaZaModel,
    viewModel: GartaZaViewModel
) {
    Scaffold(
        topBar = { TopAppBar(title = {}) },
    ) { paddingValues ->
        OfferDetails(actions, paddingValues, model, viewModel)
    }
}

/**
 * Preview for the FMPP offer code: a rate card, a centered description, then a second card whose
 * large figure is the minimum payment due with a small red note underneath.
 */
@Composable
fun PreviewPaymentPlanOffer(viewModel: GartaZaViewModel) {
    // Each preview subscribes to bankInfo on its own, so it recomposes independently of
    // OfferDetails when the data changes.
    val bankInfoState by viewModel.bankInfo.observeAsState()

    val header = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
            append("")
        }
    }
    val content = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.RED.color, fontSize = 48.sp, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.offers_payment_plan_rate))
        }
    }
    val footnote = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.offers_card_footnote))
        }
    }
    OfferCard(
        header,
        content,
        footnote,
        Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SMALL_16.space)
    )

    DescriptionText(
        text = stringResource(R.string.offers_payment_plan_offer_dialog_description),
        modifier = Modifier.padding(top = Spacing.SMALL_16.space),
        textAlign = TextAlign.Center,
    )

    val amountHeader = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
            append("")
        }
    }
    // Amount to pay, followed by a small red note on the next line
    val amountContent = buildAnnotatedString {
        // The amount and the note sit in one AnnotatedString, so the embedded newline moves the 12
        // sp note onto a second line of the same centered Text.
        withStyle(SpanStyle(color = Color(0xFFE72020), fontSize = 48.sp, fontWeight = FontWeight.Bold)) {
            append(formatCurrency(bankInfoState?.minPaymentDueAmt))
        }
        withStyle(SpanStyle(color = ColorToken.RED.color, fontSize = 12.sp)) {
            append("\n" + stringResource(R.string.offers_payment_plan_amount_note))
        }
    }
    val amountFootnote = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.offers_card_footnote))
        }
    }
    OfferCard(
        amountHeader,
        amountContent,
        amountFootnote,
        Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SMALL_16.space)
    )
}

/**
 * Preview for the MP offer code: two cards with the primary and secondary product titles in the
 * custom header font. Both cards show the same minimum payment due from bankInfo.
 */
@Composable
fun PreviewOfferDetails(viewModel: GartaZaViewModel) {
    val bankInfoState by viewModel.bankInfo.observeAsState()

    val firstHeader = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorToken.BLACK.color,
                fontFamily = Font(R.font.offers_header_font).toFontFamily(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        ) {
            append(stringResource(R.string.offers_multiple_product_primary_card_title))
        }
    }
    val firstContent = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.RED.color, fontSize = 48.sp, fontWeight = FontWeight.Bold)) {
            append(formatCurrency(bankInfoState?.minPaymentDueAmt))
        }
    }
    // The style block appends nothing, so the footnote Text of this card is empty.
    val firstFootnote = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {}
    }
    OfferCard(
        firstHeader,
        firstContent,
        firstFootnote,
        Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SMALL_16.space)
    )

    val secondHeader = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorToken.BLACK.color,
                fontFamily = Font(R.font.offers_header_font).toFontFamily(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        ) {
            append(stringResource(R.string.offers_multiple_product_secondary_card_title))
        }
    }
    val secondContent = buildAnnotatedString {
        withStyle(SpanStyle(color = Color(0xFFE72020), fontSize = 48.sp, fontWeight = FontWeight.Bold)) {
            append(formatCurrency(bankInfoState?.minPaymentDueAmt))
        }
    }
    // The third argument is built inline and is also empty, matching the first card's footnote.
    OfferCard(
        secondHeader,
        secondContent,
        buildAnnotatedString {
            withStyle(SpanStyle(color = ColorToken.BLACK.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {}
        },
        Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SMALL_16.space)
    )
}

/**
 * Shows the three given strings as header, title and body text, each padded 8 units from the item
 * above. It then adds an info-icon row whose text highlights the terms part of the footer body
 * string. The parameter names do not match their use: testTag is shown as body text, and
 * contentDescription as the title.
 */
@Composable
fun OfferFootnote(
    content: AnnotatedString,
    contentDescription: String,
    testTag: String,
) {
    HeaderText(text = content, modifier = Modifier.padding(top = Spacing.TINY_8.space))
    TitleText(text = contentDescription, modifier = Modifier.padding(top = Spacing.TINY_8.space))
    BodyText(text = testTag, modifier = Modifier.padding(top = Spacing.TINY_8.space))

    // Both strings come from resources, so the highlight only works if every translation of the
    // second string appears word for word inside the first.
    val textIdentifier = stringResource(R.string.offers_multiple_product_offer_footer_body_2)
    val termsAndConditions = stringResource(R.string.offers_multiple_product_offer_footer_body_3)

    // Highlight the terms-and-conditions part of the full text in red
    val startIndex = textIdentifier.indexOf(termsAndConditions)
    val endIndex = startIndex + termsAndConditions.length
    // Worked example: in "Read the terms and conditions." with the terms text "terms and
    // conditions", indexOf gives 9 and the length is 20. The red span therefore covers [9, 29),
    // with the end exclusive, stopping just before the final period.
    val cond2 = AnnotatedString(
        text = textIdentifier,
        spanStyles = listOf(
            AnnotatedString.Range(
                item = SpanStyle(
                    color = ColorToken.RED.color
                ),
                start = startIndex,
                end = endIndex
            )
        )
    )
    // The highlighted AnnotatedString and a 24 dp black info icon are handed to
    // embeddedLinkHyperTextToColor, which decides how the text is laid out and coloured beside the
    // icon.
    embeddedLinkHyperTextToColor(
        modifier = Modifier.padding(top = Spacing.TINY_8.space, bottom = Spacing.SMALL_16.space),
        fullAnnotatedString = cond2,
        prefixIcon = {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Black
            )
        },
    )
}

/**
 * Draws three lines of styled text, centered horizontally inside a white rounded surface with a
 * grey border. Callers supply all styling through the AnnotatedStrings; this function only adds
 * layout.
 */
@Composable
fun OfferCard(
    header: AnnotatedString,
    content: AnnotatedString,
    footnote: AnnotatedString,
    modifier: Modifier,
) {
    // One value feeds both the border stroke width and roundedDefaultSurface's borderSize, so the
    // two always agree.
    val borderSize = 2.dp
    roundedDefaultSurface(
        modifier = modifier,
        color = Color.White,
        border = BorderStroke(borderSize, Color(0xFF999999)),
        borderSize = borderSize
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.SMALL_16.space),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = header)
            Text(text = content)
            Text(text = footnote)
        }
    }
}

// Display name of the card product; null when the code is not a known product.
fun getProductString(productCode: String, context: Context): String? {
    return try {
        // valueOf matches enum names exactly, including case. A name like "OMY" maps to its own
        // resource. A valid enum name outside the listed seven goes to the default name, and a
        // string that is no enum name at all throws.
        when (ProductCode.valueOf(productCode)) {
            ProductCode.OMY -> context.getString(R.string.product_name_OMY)
            ProductCode.OMZ -> context.getString(R.string.product_name_OMZ)
            ProductCode.OMC -> context.getString(R.string.product_name_OMC)
            ProductCode.OMJ -> context.getString(R.string.product_name_OMJ)
            ProductCode.OML -> context.getString(R.string.product_name_OML)
            ProductCode.OMP -> context.getString(R.string.product_name_OMP)
            ProductCode.OMR -> context.getString(R.string.product_name_OMR)
            
            else -> context.getString(R.string.product_name_default)
        }
    } catch (e: IllegalArgumentException) {
        // The exception from valueOf is logged and swallowed; the null result lets OfferDetails
        // substitute the default product name.
        e.printStackTrace()
        null
    }
}
