package app.payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.colors.ColorPalette
import app.ui.typography.Spacing
import app.security.MakePaymentBanner
import app.ui.header.PaymentLayoutHeader
import app.ui.typography.AnnotatedText
import app.ui.typography.BodyText
import app.ui.typography.TitleText
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.compose.components.BorderedSurface

/**
 * The Scaffold puts the top bar in its own slot and the payment review in the content slot.
 */
@Composable
fun PtpInteracPaymentScreen(
    paymentData: PtpInteracPaymentData,
    handlers: Map<String, (Array<Any?>) -> Unit>
) {
    Scaffold(
        topBar = {
            ScaffoldLambda(handlers)
        },
        content = {
            PaymentReviewScaffoldContent(paymentData, handlers)
        }
    )
}

/**
 * The header stays at the top, the list scrolls, and the actions stay at the bottom.
 */
@Composable
fun PtpInteracPaymentLayout(
    handlers: Map<String, (Array<Any?>) -> Unit>,
    paddingValues: PaddingValues,
    paymentData: PtpInteracPaymentData
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131100168), RectangleShape)
    ) {
        PaymentLayoutHeader()
        // weight(1f) gives the list only the height left after the header and actions, so the
        // actions are never pushed off screen.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                PtpInteracItemContent(paymentData, handlers)(this)
            }
        }
        Column {
            PtpInteracActions(handlers)
        }
    }
}

@Composable
fun PtpInteracActions(handlers: Map<String, (Array<Any?>) -> Unit>) {
    BorderedSurface(
        Modifier.fillMaxWidth(),
        ColorPalette.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.NONE.space
    ) {
        Row {
            Spacer(Modifier.width(Spacing.SMALL_16.space))
            Spacer(Modifier.width(Spacing.NONE.space))
        }
    }
}

@Composable
fun PtpInteracPaymentDetails(
    paymentData: PtpInteracPaymentData,
    handlers: Map<String, (Array<Any?>) -> Unit>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.MEDIUM_32.space,
                end = Spacing.SMALL_16.space,
                bottom = Spacing.SMALL_16.space
            )
    ) {
        TitleText(
            textString = stringResource(R.string.ptp_interac_title_text),
            modifier = Modifier.fillMaxWidth(),
            textColor = colorResource(2131099827)
        )
        BodyText(
            textString = stringResource(R.string.ptp_interac_bullet_text),
            modifier = Modifier
                .padding(top = Spacing.SMALL_16.space, bottom = Spacing.SMALL_16.space)
                .fillMaxWidth(),
            textColor = colorResource(2131099822)
        )
        // RoundedCornerShape(10) takes a percent of the card's shorter side. A 300 by 120 dp card
        // gets 12 dp corners.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10),
            elevation = 5.dp
        ) {
            MakePaymentBanner(paymentData, handlers)
        }
    }
}

/**
 * This emits a Row and a divider as siblings, so the caller must stack them, for example in a
 * Column, for the divider to sit under the row.
 */
@Composable
fun LabeledValueRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // The value is measured first and takes 60% of the row. The weighted label gets the rest.
        // On a 360 dp row that is 216 dp for the value and 144 dp for the label, with padding
        // inside each.
        BodyText(
            textString = label,
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_20.space,
                    end = Spacing.SMALL_16.space
                )
                .weight(1f),
            textColor = colorResource(2131099828)
        )
        AnnotatedText(
            annotatedString = buildAnnotatedString {
                // The whole value is set in bold. The label keeps its regular weight.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(value)
                }
            },
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_20.space,
                    end = Spacing.SMALL_16.space
                ),
            textColor = Color.Black
        )
    }
    HorizontalDivider(
        modifier = Modifier.padding(
            start = Spacing.SMALL_16.space,
            top = Spacing.SMALL_20.space,
            end = Spacing.SMALL_16.space
        ),
        thickness = Spacing.TINY_1.space,
        color = colorResource(2131099829)
    )
}
