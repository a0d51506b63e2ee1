/*
 * Builds a missed-payment alert screen in Jetpack Compose from a payment record and a card record,
 * and routes every button tap through a map of named callbacks. renderAlertScaffold places a top
 * bar above renderMissedPaymentAlert. That function shows a banner and then a scrolling grey
 * column holding the card summary, the pay-now section, the due-date section and a final prompt.
 * Each button looks up a fixed key in the actions map and invokes that callback with an empty
 * argument array, so a missing key makes the tap do nothing. Several sections emit more than one
 * sibling node, so they need a vertical Column as their caller.
 */
package app.payment.alert

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.Button
import app.compose.semantics.annotatedBodyText
import app.compose.semantics.bodyText
import app.compose.semantics.headline1Text
import typography.ButtonText
import app.ui.color.ColorToken as AppColor
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.BorderedSurface
import androidx.compose.foundation.layout.Row
import java.util.Date
import java.util.Locale
import ui.formatting.BankUiUtils
import app.security.MakePaymentBanner

@Composable
fun renderAlertScaffold(
    actions: Map<String, (Array<Any?>) -> Unit>,
    info1: BankPaymentInfo,
    info2: BankCardInfo
) {
    // The same actions map goes to the top bar and to the body, so both resolve their taps against
    // one set of keys; paddingValues carries the Scaffold's insets into the body.
    Scaffold(
        topBar = { MissedPaymentAlertTopBar(actions) },
    ) { paddingValues ->
        renderMissedPaymentAlert(actions, paddingValues, info1, info2)
    }
}

@Composable
fun renderOutageBanner(info1: BankPaymentInfo, info2: BankCardInfo) {
    Column(verticalArrangement = Arrangement.Center) {
        // Padding is set on the start, top and end only, with none at the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.OUTAGE_BANNER_BG.color, RectangleShape)
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            // CardInfoContent takes the card record first and the payment record second, which is
            // the reverse of this function's parameter order.
            CardInfoContent(info2, info1)
        }
    }
}

@Composable
fun renderCardInfo(info1: BankPaymentInfo, info2: BankCardInfo) {
    // This Spacer and the surface below are separate sibling nodes, so the 16dp gap shows above
    // the card only when the caller stacks its children vertically.
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    // The arguments after the modifier are positional, and their meaning is set by
    // BorderedSurface's parameter order.
    BorderedSurface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.SMALL_16.space),
        AppColor.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.SMALL_16.space,
    ) {
        CardInfoContent(info2, info1)
    }
}

@Composable
fun renderPayNowButton(actions: Map<String, (Array<Any?>) -> Unit>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        headline1Text(
            text = stringResource(id = 2132018459),
            color = colorResource(id = 2131100046),
        )
        bodyText(
            text = stringResource(id = 2132018458),
            color = colorResource(id = 2131099824),
            modifier = Modifier.padding(top = 8.dp),
        )
    }
    // The Button sits outside the Column above it, so it relies on the caller's Column to place it
    // below the heading and body text.
    Button(
        buttonColors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = 2131099947),
            contentColor = MaterialTheme.colors.onPrimary,
        ),
        text = stringResource(id = 2132017736),
        shape = RoundedCornerShape(20),
        modifier = Modifier
            .padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.SMALL_16.space,
            )
            .testTag("missedPaymentAlert:payNow:payNowButton"),
        content = { ButtonText(it) },
        action = { actions["payment_alert_pay_now_button"]?.invoke(emptyArray()) },
    )
}

@Composable
fun renderPaymentDueText(actions: Map<String, (Array<Any?>) -> Unit>, paymentInfo: BankPaymentInfo) {
    // A null paymentDueDate skips parsing, and null is then passed on to formatDate.
    val parsedDate: Date? = paymentInfo.paymentDueDate?.let { BankUiUtils.parseDate(dateString = it) }
    // The date pattern comes from a string resource and the language from the device locale, so
    // the rendered date can differ between locales.
    val formattedDate: String = BankUiUtils.formatDate(date = parsedDate,
        format = stringResource(id = 2132017784),
        locale = Locale.getDefault())
    // This 24dp spacer separates the section from the pay-now button emitted just before it.
    Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space)
    ) {
        headline1Text(
            text = stringResource(id = 2132018386),
            color = colorResource(id = 2131100046),
        )
        // Label followed by the formatted due date in bold
        val dueDateText: AnnotatedString = buildAnnotatedString {
            append(stringResource(id = 2132018396))
            append(" ")
            // The bold span covers the trailing period as well as the date, so
            // both render bold.
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // The period is placed inside the bold span, so the due date and its full stop
                // render bold and the label before them does not.
                append("$formattedDate.")
            }
        }
        annotatedBodyText(
            text = dueDateText,
            modifier = Modifier.padding(top = Spacing.TINY_8.space),
            color = colorResource(id = 2131099824),
        )
        Button(
            buttonColors = ButtonDefaults.buttonColors(containerColor = Color.White),
            text = stringResource(id = 2132018386),
            shape = RoundedCornerShape(Spacing.SMALL_10.space),
            border = BorderStroke(Spacing.TINY_1.space, Color.Red),
            modifier = Modifier.padding(top = Spacing.SMALL_16.space),
            content = { ButtonText(it) },
            action = { actions["payment_alert_make_arrangement"]?.invoke(emptyArray()) },
        )
    }
}

@Composable
fun renderMissedPaymentAlert(
    actions: Map<String, (Array<Any?>) -> Unit>,
    paddingValues: PaddingValues,
    paymentInfo: BankPaymentInfo,
    cardInfo: BankCardInfo,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The banner lies in the outer Column, ahead of the padded column, so the Scaffold padding
        // does not offset it.
        MakePaymentBanner.makePaymentBanner()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .background(AppColor.GREY_3.color, RectangleShape)
        ) {
            // The sections stack in this fixed order, and the gaps come from their own spacers:
            // 16dp before the card, 16dp here, and 24dp before each of the last two sections.
            renderCardInfo(paymentInfo, cardInfo)
            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            renderPayNowButton(actions)
            renderPaymentDueText(actions, paymentInfo)
            renderPaymentPrompt(actions)
        }
    }
}

@Composable
fun renderPaymentPrompt(actions: Map<String, (Array<Any?>) -> Unit>) {
    // The 24dp gap sits above the prompt section, between it and the due-date section.
    Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        headline1Text(
            text = stringResource(id = 2132018372),
            color = colorResource(id = 2131100046),
        )
        bodyText(
            text = stringResource(id = 2132018374),
            color = colorResource(id = 2131099824),
            modifier = Modifier.padding(top = 8.dp),
        )
        Button(
            buttonColors = ButtonDefaults.buttonColors(containerColor = Color.White),
            text = stringResource(id = 2132018372),
            shape = RoundedCornerShape(Spacing.SMALL_10.space),
            border = BorderStroke(Spacing.TINY_1.space, Color.Red),
            modifier = Modifier.padding(top = Spacing.SMALL_16.space, bottom = Spacing.SMALL_16.space),
            content = { ButtonText(it) },
            action = { actions["payment_alert_already_paid"]?.invoke(emptyArray()) },
        )
    }
}
