/*
 * Builds the make-a-payment screen in Compose: a scaffold with a back toolbar wraps a fixed header
 * and a scrolling column that holds a transfer section and a bank transfer section. No tap runs
 * business logic here. Each tap looks up a handler in the viewActionHandlers map by a
 * StringsKtViews key and passes it, with an event key and arguments, to onClickScheduler or
 * onBackPressedScheduler. The view model is read only for its sendMoneyAutoreloadEnabled flag,
 * which picks the event key for the transfer card. The terms paragraph keeps its latest
 * TextLayoutResult in remembered state, so a tap position can be mapped back to an annotated link
 * span.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.renlerix.retail.compose.components.BorderedSurface as SurfaceCard
import ca.renlerix.retail.compose.components.clickableNoRipple as onTap
import app.ui.color.ColorToken as Palette
import app.compose.semantics.annotatedBodyText as AnnotatedBodyText
import typography.BodyText
import app.ui.typography.Spacing
import typography.TitleText
import app.compose.semantics.TextType as TypeStyle
import app.compose.semantics.TextType as FontSize
import app.ui.typography.Spacing as Space
import app.makepayment.MakePaymentViewModel
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.DigitalPaymentHeader as MakePaymentHeader
import java.util.Locale

/**
 * Entry composable. The back icon fetches the back handler from the map and hands it to
 * onBackPressedScheduler together with a reporting lambda that forwards to onTapEventReport. That
 * is why the whole map travels down, not a single callback. The toolbar is given no scroll
 * behavior.
 */
@Composable
internal fun MakePaymentScreen(viewActionHandlers: Map<String, (Array<out Any>) -> Unit>, viewModel: MakePaymentViewModel) {
    // The scaffold's content padding is forwarded to the body, so the body is laid out clear of
    // the top bar.
    Scaffold(
        topBar = {
            ComposeToolbar(
                title = stringResource(R.string.payments_make_a_payment_expandable_make_payment_title),
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.compose_ic_arrow_back),
                        contentDescription = stringResource(R.string.accessibility_back)
                    )
                },
                onNavigationIconClick = {
                    val onBackPressed = viewActionHandlers[StringsKtViews.back]
                    onBackPressedScheduler(viewActionHandlers, onBackPressed, onTapEventReport = {
                        onTapEventReport(it, viewActionHandlers)
                    })
                },
                contentDescription = stringResource(id = R.string.payments_header_back_navigation_button),
                scrollBehavior = null
            )
        }
    ) { padding ->
        MakePaymentBodyContent(viewActionHandlers, viewModel, padding)
    }
}

/**
 * Two nested columns are used. The outer one applies the scaffold padding and holds the header,
 * which stays put. The inner one fills the remaining space and scrolls, so only the two sections
 * below the header move.
 */
@Composable
fun MakePaymentBodyContent(viewActionHandlers: Map<String, (Array<out Any>) -> Unit>, viewModel: MakePaymentViewModel, padding: PaddingValues) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = colorResource(id = R.color.backgroundWhite), shape = RectangleShape)
        .padding(padding)
        .testTag("bellaRix:makePayment:bodyContent")) {
        MakePaymentHeader()
        // padding(16.dp) comes before verticalScroll, so the inset sits outside the scroll
        // container and does not scroll with the content.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.backgroundWhite), shape = RectangleShape)
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
            .testTag("bellaRix:makePayment:scrollableContent")) {
            InteracTransferRow(viewActionHandlers, viewModel)
            Spacer(modifier = Modifier
                .height(Space.MEDIUM_32.space)
                .testTag("bellaRix:makePayment:spacer"))
            BankTransferSection(viewActionHandlers)
        }
    }
}

/**
 * Emits several siblings (the title row, subtitle, spacer, card and terms text) straight into the
 * caller's layout scope. Their vertical stacking therefore depends on being called inside a
 * Column, as MakePaymentBodyContent does.
 */
@Composable
fun InteracTransferRow(viewActionHandlers: Map<String, (Array<out Any>) -> Unit>, viewModel: MakePaymentViewModel) {
    Row(
        modifier = Modifier
            .padding(top = Spacing.SMALL_12.space)
            .testTag("bellaRix:makePayment:interacTransferRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
    ) {
        // French puts the emphasised part after the plain text, other languages before it
        val boldTransferText = if (Locale.getDefault().language == Locale.FRENCH.language) {
            // French order is plain part1 followed by italic, recoloured part2. With parts "A" and
            // "B" the title reads "A" then italic "B".
            buildAnnotatedString {
                append(stringResource(id = R.string.payments_makepayment_interac_transfer_title_fr_part1))
                withStyle(
                    style = SpanStyle(
                        color = colorResource(2131100046),
                        fontStyle = FontStyle.Italic
                    )
                ) {
                    append(stringResource(id = R.string.payments_makepayment_interac_transfer_title_fr_part2))
                }
            }
        } else {
            // Every other language reuses the same two resources in reverse order: italic part2
            // first, then plain part1. Each id still resolves through normal resource lookup for
            // the current locale.
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(2131100046),
                        fontStyle = FontStyle.Italic
                    )
                ) {
                    append(stringResource(id = R.string.payments_makepayment_interac_transfer_title_fr_part2))
                }
                append(stringResource(id = R.string.payments_makepayment_interac_transfer_title_fr_part1))
            }
        }

        // Font family, line height and letter spacing come from the HEADLINE_6 token, while the
        // size is fixed at 18.sp. The span style overrides colour and slant only for the
        // emphasised characters.
        Text(
            text = boldTransferText,
            modifier = Modifier.testTag("bellaRix:makePayment:interacTitle"),
            color = colorResource(2131100046),
            fontSize = 18.sp,
            fontFamily = TypeStyle.HEADLINE_6.font().ctcFont(),
            lineHeight = TypeStyle.HEADLINE_6.lineHeight(),
            letterSpacing = TypeStyle.HEADLINE_6.letterSpacing(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
    // Three spans share the same 14.sp size and grey colour, and only the middle one is italic.
    // Swapping the part1 to part3 resources therefore changes which words slant.
    AnnotatedBodyText(
        text = buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 14.sp, color = colorResource(R.color.textGrey))) {
                append(stringResource(id = R.string.payments_makepayment_interac_transfer_subtext_part1_fr))
            }
            withStyle(SpanStyle(fontSize = 14.sp, color = colorResource(R.color.textGrey), fontStyle = FontStyle.Italic)) {
                append(stringResource(id = R.string.payments_makepayment_interac_transfer_subtext_part2_fr))
            }
            withStyle(SpanStyle(fontSize = 14.sp, color = colorResource(R.color.textGrey))) {
                append(stringResource(id = R.string.payments_makepayment_interac_transfer_subtext_part3_fr))
            }
        },
        modifier = Modifier
            .testTag("bellaRix:makePayment:interacSubTitle")
            .padding(top = Space.TINY_8.space),
        textAlign = TextAlign.Start
    )

    Spacer(
        modifier = Modifier
            .height(Space.SMALL_16.space)
    )
    // The lambda is rebuilt only when the view model or the handler map changes. The autoreload
    // flag is read when the tap happens, not during composition, so the latest flag value decides
    // the event.
    val onInteracClick: () -> Unit = remember(viewModel, viewActionHandlers) {
        {
            val onClick = viewActionHandlers[StringsKtViews.onClick]
            // A true flag sends the sendMoneyAutoreload key and a false flag sends the interac
            // key. The argument array is empty in both cases. A missing onClick entry yields null,
            // which is passed on unchanged.
            val onInteracTransferClick = if (viewModel.sendMoneyAutoreloadEnabled) StringsKtViews.sendMoneyAutoreload else StringsKtViews.interac
            onClickScheduler(arrayOf(), onInteracTransferClick, onClick)
        }
    }
    // The whole card surface is the tap target, through the onTap modifier wired to the remembered
    // lambda.
    SurfaceCard(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .onTap(onInteracClick)
            .testTag("bellaRix:makePayment:interacCard"),
        Palette.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.SMALL_16.space
    ) {
        InteracTransferCard(
            action = stringResource(id = R.string.payments_makepayment_interac_transfer_cta)
        )
    }
    // The terms paragraph is placed directly under the card and carries its own tappable link.
    InteracTermsText(viewActionHandlers)
}

/**
 * Follows the same pattern as the transfer card but with one fixed event key, so the remembered
 * click lambda depends only on the handler map.
 */
@Composable
fun BankTransferSection(viewActionHandlers: Map<String, (Array<out Any>) -> Unit>) {
    val onBankTransferCardClicked: () -> Unit = remember(viewActionHandlers) {
        {
            val onClick = viewActionHandlers[StringsKtViews.onClick]
            onClickScheduler(
                args = arrayOf(),
                clickEvent = StringsKtViews.payTransferAccountsFragment,
                onClick = onClick
            )
        }
    }
    TitleText(
        text = stringResource(id = R.string.payments_make_a_payment_expandable_bank_transfer_title_one_line),
        modifier = Modifier
            .testTag("bellaRix:makePayment:bankTransferTitle"),
        color = colorResource(R.color.textBlack),
        textAlign = TextAlign.Center
    )
    BodyText(
        text = stringResource(id = R.string.payments_make_a_payment_expandable_bank_transfer_subtitle),
        modifier = Modifier
            .testTag("bellaRix:makePayment:bankTransferSubTitle")
            .padding(top = Space.TINY_8.space),
        color = colorResource(R.color.textGrey),
        textAlign = TextAlign.Start
    )
    Spacer(
        modifier = Modifier
            .height(Space.SMALL_16.space)
            .testTag("bellaRix:makePayment:bankTransferSpacer")
    )
    SurfaceCard(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .onTap(onBankTransferCardClicked)
            .testTag("bellaRix:makePayment:bankTransferCard"),
        Palette.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.SMALL_16.space
    ) {
        // Subtitle and trailing content are null and the content lambda is empty. What the card
        // receives is the title, a 32.dp icon pinned top-start, colours, a 1.5.dp border and
        // shadow settings. MediumLeftAligned is then called on the value Custom.Card returns.
        Custom.Card(
            title = stringResource(id = R.string.payments_make_a_payment_expandable_bank_transfer_title),
            subtitle = null,
            trailingContent = null,
            backgroundColor = colorResource(R.color.backgroundTile),
            shape = RectangleShape,
            border = BorderStroke(width = (1.5).dp, color = BaseColorPalette.BlueC),
            shadowElevation = 4.dp,
            shadowPosition = ShadowPosition.External,
            customIcon = {
                Image(
                    painter = painterResource(id = R.drawable.ic_bank_classic),
                    contentDescription = stringResource(R.string.payments_make_a_payment_expandable_bank_transfer_title),
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.TopStart)
                        .testTag("modifier:makePayment:bankTransferImage"),
                    contentScale = ContentScale.Fit
                )
            },
            padding = PaddingValues(16.dp)
        ) {
        }.MediumLeftAligned()
    }
}

/**
 * Builds one annotated paragraph from seven string lookups, with part2 used twice. It renders the
 * paragraph with an inline info icon and turns taps on the annotated span into a reported click
 * event.
 */
@Composable
fun InteracTermsText(
    viewActionHandlers: Map<String, (Array<out Any>) -> Unit>
) {
    val termsPart1 = stringResource(R.string.payments_makepayment_interac_transfer_terms_info_part1_fr)
    val termsPart2 = stringResource(R.string.payments_makepayment_interac_transfer_terms_info_part2_fr)
    val termsLinkLead = stringResource(2132018214)
    val termsPart3 = stringResource(R.string.payments_makepayment_interac_transfer_terms_info_part3_fr)
    val termsPart5 = stringResource(R.string.payments_makepayment_interac_transfer_terms_info_part5_fr)
    val termsPart6 = stringResource(R.string.payments_makepayment_interac_transfer_terms_info_part6_fr)
    val termsPart4 = stringResource(R.string.payments_makepayment_interac_transfer_terms_info_part4_fr)
    // Final order: part1, italic part2, termsLinkLead, underlined " "+part3, superscript part4,
    // the icon, part5, italic part2 again, part6. Declaration order above does not matter; only
    // this append order does.
    val combinedInteracTerms = buildAnnotatedString {
        append(termsPart1)
        withStyle(SpanStyle(color = colorResource(2131100155), fontStyle = FontStyle.Italic)) {
            append(termsPart2)
        }
        append(termsLinkLead)
        // The linked span runs up to and including the superscript mark
        pushStringAnnotation(tag = "URL", annotation = "bellaRix:makePayment:interacTermsLink")
        // The leading space is added inside the underlined style, so it is underlined and falls
        // within the clickable range.
        withStyle(SpanStyle(color = colorResource(2131100155), textDecoration = TextDecoration.Underline)) {
            append(" " + termsPart3)
        }
        withStyle(SpanStyle(baselineShift = BaselineShift.Superscript)) {
            append(termsPart4)
        }
        // pop closes the URL annotation, so the icon and the text after it are not clickable.
        // Without it, the open annotation would be closed at the end of the text and would cover
        // the whole remainder.
        pop()
        // The id must match the "image" key in inlineContent. The alternate text "[image]" is
        // appended as 7 real characters, which shifts every later character index by 7.
        appendInlineContent(id = "image", alternateText = "[image]")
        append(termsPart5)
        withStyle(SpanStyle(color = colorResource(2131100155), fontStyle = FontStyle.Italic)) {
            append(termsPart2)
        }
        append(termsPart6)
    }

    // The 24.sp square placeholder is sized in sp, so it scales with the user's font size, and it
    // is centred vertically on the text line.
    val inlineContent = mapOf(
        "image" to InlineTextContent(
            placeholder = Placeholder(
                width = 24.sp,
                height = 24.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
            children = {
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.testTag("imageView")
                )
            }
        )
    )
    // Holds the most recent layout from onTextLayout. It is null until the first layout pass, and
    // a tap before then hits the early return and does nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = combinedInteracTerms,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Space.TINY_8.space)
            .testTag("bellaRix:makePayment:combinedInteracTerms")
            .pointerInput(Unit) {
                // A tap offset in pixels is converted to a character index, and the URL
                // annotations at that index are looked up. A collapsed range matches spans whose
                // start is inclusive and whose end is exclusive. If the link spans indices 40 to
                // 60, taps resolving to 40 or 59 match, while 60 or 65 match nothing and report
                // nothing.
                detectTapGestures(onTap = { offset ->
                    val position = layoutResult.value?.getOffsetForPosition(offset) ?: return@detectTapGestures
                    combinedInteracTerms.getStringAnnotations(tag = "URL", start = position, end = position)
                        .firstOrNull()?.let { annotation ->
                            val onClick = viewActionHandlers[StringsKtViews.onClick]
                            // The tap is reported first, then scheduled. The single argument
                            // passed is the annotation's item, which is the tag string set by
                            // pushStringAnnotation, not a web address.
                            onTapEventReport(StringsKtViews.interacTermsUrl, viewActionHandlers)
                            onClickScheduler(
                                args = arrayOf(annotation.item),
                                clickEvent = StringsKtViews.interacTermsUrl,
                                onClick = onClick
                            )
                        }
                })
            },
        style = TextStyle(
            color = colorResource(2131100155),
            fontSize = FontSize.CAPTION.size(),
            fontFamily = TypeStyle.BODY.font().ctcFont(),
            lineHeight = TypeStyle.BODY.lineHeight(),
            letterSpacing = TypeStyle.BODY.letterSpacing(),
            textAlign = TextAlign.Center,
        ),
        onTextLayout = { layoutResult.value = it },
        inlineContent = inlineContent,
    )
}
