/*
 * Lays out a payment-instructions screen in Jetpack Compose. InteracScreenContent observes the
 * view model's paymentInfo LiveData, turns its due date into a display string and picks a three-
 * or four-step list, then hands both, with the card, to AccountDetails. AccountDetails puts
 * InteracHeader and one AccountDetailsStep per pair in a scrolling LazyColumn and pins
 * InteracFooter below it. InteracHeader derives an icon and a product name from the card's
 * productCode. The close icon and the footer button only forward taps to the caller's lambdas, and
 * every element carries a test tag under the bellaRix:interacScreen prefix so UI tests can find
 * it.
 */
@file:JvmName("InteracScreenKt")

package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.compose.components.BorderedSurface as RoundedCard
import app.dialogs.isDisabledAccountState
import cards.lastFourDigits as formatCardNumber
import app.ui.color.ColorToken
import product.ProductCode
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.buttonText
import app.compose.semantics.centeredTitleText
import app.compose.semantics.weightedBodyText
import app.interac.payment.InteracPaymentViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws the top of the screen: a title row with a close icon, a fixed top image, a product icon, a
 * product name with the card digits, and a line built from title. title is only used as the format
 * argument of the expiry-date string; InteracScreenContent passes the formatted due date, or an
 * empty string when there is none.
 */
@Composable
fun InteracHeader(
    onCancelIconClick: () -> Unit,
    cardInfo: BankCardInfo?,
    title: String
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("bellaRix:interacScreen:topViewColumn")
    ) {
        // The title takes up to 90% of the row width and the weighted spacer absorbs what remains,
        // which pushes the close icon to the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("bellaRix:interacScreen:topViewRow"),
            horizontalArrangement = Arrangement.Center
        ) {
            centeredTitleText(
                text = stringResource(R.string.bank_card_dialog_interac_title),
                getMaxLines = 3,
                getMinLines = 0,
                textColor = Color.Black,
                modifier = Modifier
                    .padding(start = Spacing.SMALL_16.space)
                    .fillMaxWidth(0.9f)
                    .testTag("bellaRix:interacScreen:titleWithFontStyle"),
                onClick = null
            )
            Spacer(
                modifier = Modifier
                    .weight(1f, true)
                    .testTag("bellaRix:interacScreen:spacer")
            )
            // The close icon is the only clickable element in the header, and a tap just calls
            // onCancelIconClick.
            Image(
                painter = painterResource(R.drawable.ic_x_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.SMALL_16.space)
                    .clickable { onCancelIconClick() }
                    .testTag("bellaRix:interacScreen:closeIcon"),
                alignment = Alignment.Center
            )
        }
        Spacer(
            modifier = Modifier
                .height(Spacing.SMALL_16.space)
                .testTag("bellaRix:interacScreen:spacer1")
        )
        Image(
            painter = painterResource(R.drawable.ic_account_interac),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .testTag("bellaRix:interacScreen:topIcon"),
            alignment = Alignment.Center
        )
        // Without a product code the default icon is shown
        val accountIcon = painterResource(
            if (cardInfo?.productCode != null) {
                // productCode is matched exactly against enum constant names. A string that
                // matches no constant yields null, which falls to else and gets the same default
                // drawable as a null code. For example, "CREDIT" gives ic_rfsa, while "credit"
                // gets the default.
                when (ProductCode.values().firstOrNull { it.name == cardInfo.productCode }) {
                    // These five codes share the ic_tfsa icon, although each gets its own name
                    // string below.
                    ProductCode.SIGNATURE,
                    ProductCode.TFSA,
                    ProductCode.RESP,
                    ProductCode.RIF,
                    ProductCode.RRSP -> R.drawable.ic_tfsa
                    ProductCode.CREDIT -> R.drawable.ic_rfsa
                    ProductCode.RSP -> 2131231413
                    ProductCode.INVESTMENT_TFSA -> 2131231408
                    else -> 2131231415
                }
            } else 2131231415
        )
        Image(
            painter = accountIcon,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .testTag("bellaRix:interacScreen:modalDrawable"),
            alignment = Alignment.Center
        )
        Spacer(
            modifier = Modifier
                .height(Spacing.SMALL_16.space)
                .testTag("bellaRix:interacScreen:spacer2")
        )
        // The name is only computed when cardInfo is present. A null card, or a code that valueOf
        // rejects, ends as an empty string through the elvis operator, so the title line stays in
        // the layout with no text.
        val accountName = cardInfo?.let { info ->
            val context = LocalContext.current
            // The value derived from maskedCardNumber is computed once and passed as the format
            // argument to whichever product string is chosen.
            val cardNumber = formatCardNumber(info.maskedCardNumber)
            try {
                // Unlike the icon lookup, valueOf throws IllegalArgumentException for an unknown
                // name, and also for a null code because that becomes an empty string first. The
                // catch turns both cases into a blank name, while the icon for the same card shows
                // the default drawable.
                when (ProductCode.valueOf(info.productCode ?: "")) {
                    ProductCode.SIGNATURE -> {
                        context.getString(
                            R.string.bank_card_detail_order_cheques_secure_product_name,
                            cardNumber
                        )
                    }
                    ProductCode.CREDIT -> {
                        context.getString(
                            R.string.bank_card_detail_credit_card_product_name,
                            cardNumber
                        )
                    }
                    ProductCode.TFSA -> {
                        context.getString(R.string.bank_card_detail_tfsa_mc_product_name, cardNumber)
                    }
                    ProductCode.RESP -> {
                        context.getString(R.string.bank_card_detail_resp_mc_product_name, cardNumber)
                    }
                    ProductCode.RIF -> {
                        context.getString(R.string.bank_card_detail_rif_mc_product_name, cardNumber)
                    }
                    ProductCode.RRSP -> {
                        context.getString(R.string.bank_card_detail_rrsp_mc_product_name, cardNumber)
                    }
                    ProductCode.RSP -> {
                        context.getString(R.string.bank_card_detail_rsp_mc_product_name, cardNumber)
                    }
                    ProductCode.INVESTMENT_TFSA -> {
                        context.getString(
                            R.string.bank_card_detail_atrium_inn_product_name,
                            cardNumber
                        )
                    }
                    else -> {
                        // Reached only for ProductCode constants not listed above; these reuse the
                        // TFSA product name string.
                        context.getString(R.string.bank_card_detail_tfsa_mc_product_name, cardNumber)
                    }
                }
            } catch (e: IllegalArgumentException) {
                // The exception is printed and null is returned, so an unrecognised code leaves
                // the name empty instead of failing composition.
                e.printStackTrace()
                null
            }
        } ?: ""
        centeredTitleText(
            text = accountName,
            textColor = colorResource(R.color.ds_text_body),
            getMaxLines = 3,
            getMinLines = 0,
            modifier = Modifier
                .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space)
                .fillMaxWidth()
                .testTag("bellaRix:interacScreen:accountDisplayName"),
            onClick = null
        )
        Spacer(
            modifier = Modifier
                .height(Spacing.TINY_8.space)
                .testTag("bellaRix:interacScreen:spacer3")
        )
        // title fills the placeholder of the expiry-date string. When the due date is missing or
        // unparsable, the placeholder receives an empty string and the rest of the text still
        // shows.
        weightedBodyText(
            text = stringResource(R.string.bank_card_dialog_interac_expiry_date_no_color, title),
            textColor = colorResource(R.color.ds_text_body_disabled),
            getMaxLines = 3,
            getMinLines = 0,
            modifier = Modifier
                .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space)
                .fillMaxWidth()
                .testTag("bellaRix:interacScreen:minimumPaymentDue"),
            onClick = null
        )
        Spacer(
            modifier = Modifier
                .height(Spacing.TINY_8.space)
                .testTag("bellaRix:interacScreen:spacer4")
        )
    }
}

/**
 * Splits the screen into a scrolling part and a fixed footer. The LazyColumn has weight 1, so it
 * fills only the height left after the footer column is measured, which keeps the button on screen
 * however many steps there are.
 */
@Composable
fun AccountDetails(
    steps: List<Pair<Int, Int>>,
    onGotItBtnClick: () -> Unit,
    onCancelIconClick: () -> Unit,
    cardInfo: BankCardInfo?,
    title: String
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorToken.WHITE.color, RectangleShape)
            .testTag("bellaRix:interacScreen:accountDetailsColumn")
    ) {
        LazyColumn(
            modifier = Modifier
                .weight(1f, true)
                .testTag("bellaRix:interacScreen:accountDetailsLazyColumn")
        ) {
            // The header is the first lazy item, so it scrolls away together with the steps.
            item {
                InteracHeader(
                    onCancelIconClick = onCancelIconClick,
                    cardInfo = cardInfo,
                    title = title
                )
            }
            // Each pair is destructured as the header string id, then the description id. An empty
            // list leaves only the header above the footer.
            items(steps) { (headerRes, descRes) -> AccountDetailsStep(headerRes, descRes) }
        }
        Column(
            modifier = Modifier.testTag("bellaRix:interacScreen:footerColumn")
        ) {
            InteracFooter(onGotItBtnClick)
            Spacer(
                modifier = Modifier
                    .height(Spacing.SMALL_20.space)
                    .testTag("bellaRix:interacScreen:footerSpacer")
            )
        }
    }
}

/** One step of the account details list: a divider, the step's bold header and its description. */
@Composable
internal fun AccountDetailsStep(headerRes: Int, descRes: Int) {
    // The resource ids are appended to the test tags so each step's nodes are distinct. Two steps
    // with the same headerRes would share their column and divider tags.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("bellaRix:interacScreen:balanceColumn_$headerRes"),
        verticalArrangement = Arrangement.Center
    ) {
        // The divider is padded 16 on every side and opens each step, so it also separates the
        // first step from the header.
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    Spacing.SMALL_16.space,
                    Spacing.SMALL_16.space,
                    Spacing.SMALL_16.space,
                    Spacing.SMALL_16.space
                )
                .testTag("bellaRix:interacScreen:horizontalDivider_$headerRes"),
            thickness = Spacing.TINY_1.space,
            color = colorResource(2131099927)
        )
        // Headers and descriptions allow up to 5 lines, compared with 3 for the header texts.
        weightedBodyText(
            text = stringResource(headerRes),
            textColor = colorResource(R.color.ds_text_body),
            getMaxLines = 5,
            getMinLines = 0,
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space,
                    bottom = Spacing.TINY_8.space
                )
                .fillMaxWidth()
                .testTag("bellaRix:interacScreen:boldBody_$headerRes"),
            onClick = null
        )
        bodyText(
            text = stringResource(descRes),
            textColor = colorResource(2131099922),
            getMaxLines = 5,
            getMinLines = 0,
            modifier = Modifier
                .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space)
                .fillMaxWidth()
                .testTag("bellaRix:interacScreen:body_$descRes"),
            onClick = null
        )
    }
}

/**
 * Connects the view model to the layout. paymentInfo is read as Compose state, so each new
 * LiveData value recomposes this function and recomputes the due date and the step list.
 */
@Composable
internal fun InteracScreenContent(
    onCancelIconClick: () -> Unit,
    onGotItBtnClick: () -> Unit,
    viewModel: InteracPaymentViewModel,
    cardInfo: BankCardInfo?
) {
    val paymentInfo by viewModel.paymentInfo.observeAsState()
    // The due date must start with year-month-day, a literal T and the time to the second.
    // DateFormat.parse(String) only needs a prefix to parse, so trailing text after the seconds is
    // ignored. A value without the time part throws ParseException and becomes null.
    val dueDate = paymentInfo?.paymentDueDate?.let {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(
                it
            )
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
    // The display pattern comes from a string resource and is applied with Locale.getDefault().
    // Only the parsed Date carries over from the input format.
    val datePattern = stringResource(R.string.yyyy_mm_dd)
    // An absent or unparsable due date gives an empty string rather than removing the expiry line.
    val expiryDateStr = if (dueDate != null) {
        SimpleDateFormat(
            datePattern,
            Locale.getDefault()
        ).format(
            dueDate
        )
    } else {
        ""
    }
    // Only when the account is in a disabled-account state is a fourth step, completing the
    // transfer, appended. A null paymentInfo, as before the first LiveData value, always yields
    // the three-step list.
    val step = if (paymentInfo?.let { isDisabledAccountState(it.state) } == true) {
        listOf(
            Pair(
                R.string.bank_card_dialog_interac_log_into_online_banking,
                R.string.bank_card_dialog_interac_register_question_key_number
            ), Pair(
                R.string.bank_card_dialog_interac_register_or_log_into_interac,
                R.string.bank_card_dialog_interac_go_instructions
            ), Pair(
                R.string.bank_card_dialog_interac_select_payment,
                R.string.bank_card_dialog_interac_tap_amount
            ), Pair(
                R.string.bank_card_dialog_interac_complete_transfer,
                R.string.bank_card_dialog_interac_confirm_question_key_number_instruction
            )
        )
    } else {
        // These three pairs match the first three of the disabled-state list, so any change to a
        // shared step has to be made in both lists.
        listOf(
            Pair(
                R.string.bank_card_dialog_interac_log_into_online_banking,
                R.string.bank_card_dialog_interac_register_question_key_number
            ), Pair(
                R.string.bank_card_dialog_interac_register_or_log_into_interac,
                R.string.bank_card_dialog_interac_go_instructions
            ), Pair(
                R.string.bank_card_dialog_interac_select_payment,
                R.string.bank_card_dialog_interac_tap_amount
            )
        )
    }
    // The formatted due date is passed as title, which InteracHeader uses only as the argument of
    // the expiry-date string.
    AccountDetails(
        steps = step,
        onGotItBtnClick = onGotItBtnClick,
        onCancelIconClick = onCancelIconClick,
        cardInfo = cardInfo,
        title = expiryDateStr
    )
}

/**
 * The footer is a single button wrapped in RoundedCard. Its arguments are passed by position: a
 * modifier, white, transparent, 0.dp and two spacing values, so their order has to follow
 * RoundedCard's parameter list.
 */
@Composable
fun InteracFooter(
    onGotItBtnClick: () -> Unit
) {
    RoundedCard(
        Modifier
            .fillMaxWidth(1f)
            .testTag("bellaRix:interacScreen:footerRoundedCard"),
        ColorToken.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.NONE.space
    ) {
        // A tap goes straight to onGotItBtnClick; nothing in this file changes state on that
        // click.
        buttonText(
            getMaxLines = 0,
            getMinLines = 0,
            modifier = Modifier,
            text = stringResource(R.string.binpro_credit_interac_got_it_text),
            textColor = Color.Unspecified,
            onClick = onGotItBtnClick
        )
    }
}
