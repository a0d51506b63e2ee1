/*
 * Compose screens for reviewing an Interac payment before it is sent. PtpInteracPaymentScreen puts
 * a top bar in a Scaffold and passes the Scaffold's inner padding to PaymentReviewScaffoldContent.
 * PtpInteracPaymentLayout stacks a banner, a scrolling list holding one details item, and a bottom
 * action bar. User actions look up a function by string key in the shared handlers map and call it
 * with an argument array, so the caller decides what back and confirm do. LabeledValueRow is a
 * reusable label and value line followed by a divider.
 */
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
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.draw.shadow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import app.security.MakePaymentBanner
import app.ui.typography.AppTextComponents
import ca.renlerix.bank.brilanix.R
import typography.BodyText
import typography.TitleText
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.compose.components.BorderedSurface

@Composable
fun PtpInteracPaymentScreen(
    paymentData: PtpInteracPaymentData,
    handlers: Map<String, (Array<Any?>) -> Unit>
) {
    // The content lambda receives the Scaffold's PaddingValues, which keep the content clear of
    // the top bar. PaymentReviewScaffoldContent is built and invoked with them in a single step.
    Scaffold(
        topBar = {
            PtpInteracTopBar(handlers)
        },
        content = {
            PaymentReviewScaffoldContent(paymentData, handlers)(it)
        }
    )
}

/** Top bar: the review title, and a back arrow that runs the screen's back action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PtpInteracTopBar(handlers: Map<String, (Array<Any?>) -> Unit>) {
    // The back arrow calls the "review_payment_arrangement_back_action" handler with an empty
    // array, and the ?. call turns the tap into a no-op when the map has no such key. In
    // topAppBarColors, white is the container colour and the content colour token is the scrolled
    // container colour.
    TopAppBar(
        title = {
            AppTextComponents.headlineTextSemantic(
                stringResource(2132018397), color = ColorToken.SITBO_CONTENT_COLOR.color
            )
        },
        modifier = Modifier.shadow(AppBarDefaults.TopAppBarElevation),
        navigationIcon = {
            IconButton(onClick = { handlers["review_payment_arrangement_back_action"]?.invoke(emptyArray()) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(ColorToken.WHITE.color, ColorToken.SITBO_CONTENT_COLOR.color)
    )
}

@Composable
fun PtpInteracPaymentLayout(
    handlers: Map<String, (Array<Any?>) -> Unit>,
    paddingValues: PaddingValues,
    paymentData: PtpInteracPaymentData
) {
    // The column holds the banner at the top, the list in the middle and the actions at the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131100168), RectangleShape)
    ) {
        MakePaymentBanner.makePaymentBanner()
        // weight(1f) gives the list all the height left after the banner and the action column are
        // measured, so the actions stay pinned at the bottom and only the details scroll.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                // The list has a single item, and this is the LazyItemScope passed to that item's
                // invoke.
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
        ColorToken.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.NONE.space
    ) {
        // The leading SMALL_16 spacer plus the button's own SMALL_16 padding sets the button two
        // SMALL_16 gaps in from the start edge, and the trailing spacer has NONE width.
        Row {
            // In the button below, remember(handlers) keeps one PaymentReviewConfirmAction across
            // recompositions and builds a new one only when the handlers map changes. The Int
            // passed to RoundedCornerShape is a percentage of the shorter side, so corners are
            // rounded by 20%.
            Spacer(Modifier.width(Spacing.SMALL_16.space))
            // The submit button: it runs the screen's "ptp_payment_review_confirm" handler.
            Button(
                onClick = remember(handlers) { PaymentReviewConfirmAction(handlers) },
                modifier = Modifier.padding(Spacing.SMALL_16.space),
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099821))
            ) {
                WhiteTextLineAlt(stringResource(2132018461))
            }
            Spacer(Modifier.width(Spacing.NONE.space))
        }
    }
}

/**
 * Renders a title, the bullet text, and then a card holding the review content.
 * InteracPaymentReviewScreen is constructed and invoked in one step inside the card.
 */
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
            text = stringResource(R.string.ptp_interac_title_text),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131099827)
        )
        BodyText(
            text = stringResource(R.string.ptp_interac_bullet_text),
            modifier = Modifier
                .padding(top = Spacing.SMALL_16.space, bottom = Spacing.SMALL_16.space)
                .fillMaxWidth(),
            color = colorResource(2131099822)
        )
        // RoundedCornerShape(10) rounds the card's corners by 10% of its shorter side, and the
        // elevation of 5dp draws its shadow.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10),
            elevation = 5.dp
        ) {
            InteracPaymentReviewScreen(paymentData, handlers)()
        }
    }
}

/**
 * Emits two siblings into the caller's layout: the row, then a divider under it. The value is
 * measured first at 60% of the row width, and the label's weight then takes what remains. The
 * label's fillMaxWidth(0.4f) cannot shrink it because weighted children get an exact width. For
 * example, a 400dp row gives the value 240dp and the label 160dp, each including its side padding.
 */
@Composable
fun LabeledValueRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        BodyText(
            text = label,
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_20.space,
                    end = Spacing.SMALL_16.space
                )
                .weight(1f),
            color = colorResource(2131099828)
        )
        AppTextComponents.bodyText(
            text = buildAnnotatedString {
                // The whole value is one bold span, while the label keeps BodyText's default
                // weight.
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
            color = Color.Black.value
        )
    }
    // The divider sits outside the Row, so stacked calls separate each label and value pair with a
    // line.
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
