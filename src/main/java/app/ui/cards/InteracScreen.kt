/*
 * Builds a Compose information sheet for a card. `content` turns the view model's payment due date
 * into a display string and builds a fixed list of label/body string resource pairs, then passes
 * both to `accountDetails`. `accountDetails` shows a scrolling list whose first item is `header`
 * and whose other rows come from the pairs, with `footer` held below the list. `header` chooses
 * the card artwork and card title from the card's product code and shows the due date. The close
 * icon and the Got it button only call the callbacks given to `content`, and no state is kept in
 * this file.
 */
package app.ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import product.ProductCode
import ca.renlerix.retail.compose.components.BorderedSurface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.ptp2.PtpPayNowViewModel
import app.compose.semantics.centeredTitleText
import app.compose.semantics.bodyText
import app.compose.semantics.bodyBoldText
import app.ui.typography.Spacing
import app.ui.color.ColorToken
import ui.formatting.BankUiUtils.formatDate
import app.bank.repository.BankCardStrings
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws the top of the sheet: a title row with a close icon, a logo, the card image, the card's
 * display name and the due-date line. A null `cardInfo` still renders, with the default card image
 * and an empty name. `formattedDate` is used only as a format argument of the due-date string.
 */
@Suppress("FunctionName", "LongParameterList")
@Composable
fun header(
    onCancelIconClick: () -> Unit,
    cardInfo: BankCardInfo?,
    formattedDate: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("bellaRix:interacScreen:topViewColumn")
    ) {
        // The title is measured before the weighted spacer and takes 90% of the row width. The
        // spacer then takes whatever width is left, which pushes the close icon to the end of the
        // row.
        Row(
            Modifier
                .fillMaxWidth()
                .testTag("bellaRix:interacScreen:topViewRow"),
            horizontalArrangement = Arrangement.Center
        ) {
            centeredTitleText(
                text = stringResource(id = R.string.binpro_credit_interac_title_text),
                modifier = Modifier
                    .padding(start = Spacing.SMALL_16.space, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .fillMaxWidth(0.9f)
                    .testTag("bellaRix:interacScreen:titleWithFontStyle"),
                color = ColorToken.SITBO_CONTENT_COLOR.color,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .testTag("bellaRix:interacScreen:spacer")
            )

            // Tapping the icon only calls `onCancelIconClick`. Any dismissal happens in the
            // caller.
            Image(
                painter = painterResource(id = R.drawable.ic_close1_x),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.SMALL_16.space)
                    .clickable(onClick = { onCancelIconClick() })
                    .testTag("bellaRix:interacScreen:closeIcon")
            )
        }

        Spacer(
            modifier = Modifier
                .size(Spacing.SMALL_16.space)
                .testTag("bellaRix:interacScreen:spacer1")
        )

        // `fillMaxWidth` fixes the width first, so `size` here only sets the 32dp height. `Image`
        // then centers the drawable within that full-width box.
        Image(
            painter = painterResource(id = R.drawable.vic_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().size(32.dp)
                .testTag("bellaRix:interacScreen:topIcon")
        )
        // A missing or unknown product code falls back to the default card image.
        val productCode = try {
            // `valueOf` throws `IllegalArgumentException` on an empty or unmatched name. That
            // happens for a null `cardInfo` (`orEmpty` gives "") and for any code not in
            // `ProductCode`, and both cases are caught below as null.
            ProductCode.valueOf(cardInfo?.productCode.orEmpty())
        } catch (e: IllegalArgumentException) {
            null
        }
        // Five codes share one artwork, and `PTL`, `PMC` and `PTW` each have their own. For
        // example, "PTL" selects the triangle card, while null from the failed lookup above falls
        // to `else` and the default card.
        val drawable = when (productCode) {
            ProductCode.PCS,
            ProductCode.PBL,
            ProductCode.PRM,
            ProductCode.PWW,
            ProductCode.PWO -> {
                R.drawable.vic_one_mastercard_digital_card
            }
            ProductCode.PTL -> {
                R.drawable.vic_one_triangle_digital_card
            }
            ProductCode.PMC -> {
                R.drawable.vic_one_triangle_mc_digital_card
            }
            ProductCode.PTW -> {
                R.drawable.vic_one_triangle_tw_digital_card
            }
            else -> R.drawable.vic_one_default_digital_card
        }
        Image(
            painter = painterResource(id = drawable),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().size(58.dp).testTag("bellaRix:interacScreen:modalDrawable")
        )
        Spacer(
            modifier = Modifier
                .size(Spacing.SMALL_16.space)
                .testTag("bellaRix:interacScreen:spacer2")
        )
        // Null `cardInfo` skips the block and leaves `displayName` null, which the title below
        // shows as empty text.
        val displayName = cardInfo?.let { info ->
            val context = LocalContext.current
            // The value returned for `maskedCardNumber` is the format argument of every name
            // string below. Each product code differs only in which string resource wraps it.
            val cardNumber = BankCardStrings.lastFourDigits(info.maskedCardNumber)
            try {
                // This repeats the parse done for the drawable, so an unknown code fails here too
                // and is caught separately.
                when (ProductCode.valueOf(info.productCode.orEmpty())) {
                    ProductCode.PTL -> context.getString(
                        R.string.binpro_onecard_credit_mastercard_triangletl,
                        cardNumber
                    )
                    ProductCode.PTW -> context.getString(
                        R.string.binpro_onecard_credit_mastercard_trianglew,
                        cardNumber
                    )
                    ProductCode.PWO -> context.getString(
                        R.string.binpro_onecard_credit_mastercard_triangleorange,
                        cardNumber
                    )
                    ProductCode.PRM -> context.getString(
                        R.string.binpro_credit_rewards_mastercard_title_text,
                        cardNumber
                    )
                    ProductCode.PWW -> context.getString(
                        R.string.binpro_onecard_credit_mastercard_new,
                        cardNumber
                    )
                    ProductCode.PCS -> context.getString(
                        R.string.binpro_onecard_credit_store_mastercard,
                        cardNumber
                    )
                    ProductCode.PMC ->
                        context.getString(
                            R.string.binpro_onecard_credit_mastercard_trianglemc,
                            cardNumber
                        )
                    // `PBL` and the `else` branch resolve to the same string. So a code that
                    // exists in `ProductCode` but is not listed here still gets the generic name.
                    ProductCode.PBL -> context.getString(
                        R.string.binpro_onecard_credit_mastercard,
                        cardNumber
                    )
                    else -> context.getString(
                        R.string.binpro_onecard_credit_mastercard,
                        cardNumber
                    )
                }
            } catch (e: IllegalArgumentException) {
                // For an unknown product code, the trace is printed and the name becomes null, so
                // the title renders empty instead of failing the composition.
                e.printStackTrace()
                null
            }
        }

        centeredTitleText(
            text = displayName.orEmpty(),
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = 0.dp,
                    end = Spacing.SMALL_16.space,
                    bottom = 0.dp
                )
                .fillMaxWidth().testTag("bellaRix:interacScreen:accountDisplayName"),
            color = colorResource(R.color.dark_gray),
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier
                .size(Spacing.TINY_8.space)
                .testTag("bellaRix:interacScreen:spacer3")
        )
        // `formattedDate` is turned into text with `toString()` before it is inserted into the
        // header string.
        bodyBoldText(
            text = stringResource(
                id = R.string.binpro_credit_interac_header_text, formattedDate.toString()
            ),
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = 0.dp,
                    end = Spacing.SMALL_16.space,
                    bottom = 0.dp
                ).fillMaxWidth()
                .testTag("bellaRix:interacScreen:minimumPaymentDue"),
            color = colorResource(R.color.red),
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier
                .size(Spacing.TINY_8.space)
                .testTag("bellaRix:interacScreen:spacer4")
        )
    }
}

/**
 * Lays out the sheet body: a weighted `LazyColumn` holding the header and one block per pair in
 * `steps`, followed by the footer. Each pair is (label string resource id, body string resource
 * id), and both ids are resolved with `stringResource`, so each must be a valid string resource.
 */
@Suppress("FunctionName", "LongParameterList")
@Composable
fun accountDetails(
    steps: List<Pair<Int, Int>>,
    onGotItBtnClick: () -> Unit,
    onCancelIconClick: () -> Unit,
    cardInfo: BankCardInfo?,
    formattedDate: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorToken.WHITE.color)
            .testTag("bellaRix:interacScreen:accountDetailsColumn")
    ) {
        // `weight(1f)` makes the list take the height left after the footer column is measured. So
        // the footer stays visible while the header and rows scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .testTag("bellaRix:interacScreen:accountDetailsLazyColumn")
        ) {
            // The header is a list item, so it scrolls away with the rows instead of staying
            // fixed.
            item {
                header(onCancelIconClick, cardInfo, formattedDate)
            }
            // The pair is destructured into resource ids. The test tags below embed these ids, so
            // two rows with the same label or value id would get identical tags.
            items(steps) { (label, value) ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("bellaRix:interacScreen:balanceColumn_$label"),
                    verticalArrangement = Arrangement.Center
                ) {
                    val thickness = Spacing.TINY_1.space
                    // Every row, including the first, starts with a divider padded 16 on each
                    // side. The first divider therefore separates the header from the first row.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(
                                start = Spacing.SMALL_16.space,
                                top = Spacing.SMALL_16.space,
                                end = Spacing.SMALL_16.space,
                                bottom = Spacing.SMALL_16.space
                            )
                            .testTag("bellaRix:interacScreen:horizontalDivider_$label"),
                        thickness = thickness,
                        color = colorResource(R.color.light_gray)
                    )

                    val smallSpace = Spacing.SMALL_16.space
                    val bottomSpace = Spacing.TINY_8.space
                    bodyBoldText(
                        text = stringResource(id = label),
                        modifier = Modifier
                            .padding(
                                start = smallSpace,
                                top = 0.dp,
                                end = smallSpace,
                                bottom = bottomSpace
                            ).fillMaxWidth()
                            .testTag("bellaRix:interacScreen:boldBody_$label"),
                        color = colorResource(R.color.dark_gray),
                        textAlign = TextAlign.Start
                    )
                    val start = Spacing.SMALL_16.space
                    val end = Spacing.SMALL_16.space
                    bodyText(
                        text = stringResource(id = value),
                        modifier = Modifier
                            .padding(
                                start = start,
                                top = 0.dp,
                                end = end,
                                bottom = 0.dp
                            ).fillMaxWidth()
                            .testTag("bellaRix:interacScreen:body_$value"),
                        color = colorResource(R.color.medium_gray),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
        // The footer is outside the lazy list and is always composed, followed by a 20-spacing gap
        // at the bottom of the sheet.
        Column(modifier = Modifier.testTag("bellaRix:interacScreen:footerColumn")) {
            footer(onGotItBtnClick)
            val footerSpace = Spacing.SMALL_20.space
            Spacer(
                modifier = Modifier
                    .size(footerSpace)
                    .testTag("bellaRix:interacScreen:footerSpacer")
            )
        }
    }
}

/**
 * Wraps the single Got it button in a `BorderedSurface`. The positional arguments are a white
 * color, a transparent color, a zero spacing for the radius and the 16 spacing passed twice. The
 * button only forwards its click to `onGotItBtnClick`.
 */
@Suppress("FunctionName")
@Composable
fun footer(onGotItBtnClick: () -> Unit) {
    val padding = Spacing.SMALL_16.space
    val radius = Spacing.NONE.space
    BorderedSurface(
        Modifier
            .fillMaxWidth()
            .testTag("bellaRix:interacScreen:footerRoundedCard"),
        ColorToken.WHITE.color,
        Color.Transparent,
        radius,
        padding,
        padding
    ) {
        Button(
            onClick = onGotItBtnClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(id = R.string.binpro_credit_interac_got_it_text))
        }
    }
}

/**
 * Entry composable. It reads the payment info from `paynowViewModel`, formats its due date and
 * passes the card data and callbacks to `accountDetails`. It recomposes whenever the observed
 * `paymentInfo` LiveData emits.
 */
@Suppress("FunctionName")
@Composable
fun content(
    onCancelIconClick: () -> Unit,
    onGotItBtnClick: () -> Unit,
    paynowViewModel: PtpPayNowViewModel,
    cardInfo: BankCardInfo?
) {
    // `observeAsState` without an initial value yields null until the LiveData has a value. In
    // that case both `paymentDueDate` and `dueDate` are null.
    val paymentInfo = paynowViewModel.paymentInfo.observeAsState().value
    val paymentDueDate = paymentInfo?.paymentDueDate
    val dueDate = if (paymentDueDate != null) {
        // The pattern has no zone, so parsing uses the default time zone. `parse(String)` reads
        // from the start of the text and ignores anything after the seconds field. Text that
        // doesn't match the pattern throws `ParseException`.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            sdf.parse(paymentDueDate)
        } catch (e: ParseException) {
            // An unparseable date is logged and treated like a missing one, so `formatDate`
            // receives null in both cases.
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    // The output pattern comes from a string resource and the default locale, so the text follows
    // the device's language settings.
    val formattedDate = formatDate(
        dueDate,
        stringResource(R.string.binpro_date_format),
        Locale.getDefault()
    )
    // Each pair is (label, body) in display order. Rows appear in list order, and this order
    // decides which label sits above which body text.
    val stringPairs = listOf(
        Pair(
            R.string.binpro_credit_interac_field_text_1,
            R.string.binpro_credit_interac_field_text_2
        ),
        Pair(
            R.string.binpro_credit_interac_field_text_3,
            R.string.binpro_credit_interac_field_text_4
        ),
        Pair(
            R.string.binpro_credit_interac_field_text_7,
            R.string.binpro_credit_interac_field_text_6
        ),
        Pair(
            R.string.binpro_credit_interac_field_text_9,
            R.string.binpro_credit_interac_field_text_8
        )
    )
    accountDetails(
        steps = stringPairs,
        onGotItBtnClick = onGotItBtnClick,
        onCancelIconClick = onCancelIconClick,
        cardInfo = cardInfo,
        formattedDate = formattedDate
    )
}
