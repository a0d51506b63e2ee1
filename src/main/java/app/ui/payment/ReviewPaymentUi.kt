/*
 * Lays out a payment review screen in Compose. ReviewPaymentScreen puts a Scaffold around
 * ReviewScaffoldContent, which stacks a banner, a scrolling details area and a pinned footer.
 * detailsSection shows a title, a card holding the review content and a styled notice, and
 * footerCard wraps ReviewFooterContent in a bordered surface. keyValueRow draws one label and
 * value line with a divider under it. No state is kept here: paymentData flows down, and user
 * actions leave through the same callbacks map that is handed to the top bar, the review content
 * and the footer.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.semantics.annotatedBodyText
import app.compose.semantics.bodyText
import app.compose.semantics.centeredTitleText
import app.ui.color.ColorToken
import app.security.MakePaymentBanner
import app.payment2.InteracPaymentReviewScreen
import androidx.compose.ui.text.style.TextOverflow
import app.ui.typography.Spacing
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData
import ca.renlerix.retail.compose.components.BorderedSurface

/**
 * The Scaffold's content slot supplies PaddingValues, which are passed on as scope, and the same
 * callbacks map goes to both the top bar and the body.
 */
@Composable
fun ReviewPaymentScreen(
    paymentData: PtpInteracPaymentData,
    callbacks: Map<String, (Array<out Any?>) -> Unit>,
) {
    Scaffold(
        topBar = { PaymentTopBarContent(callbacks) },
        content = { scope ->
            ReviewScaffoldContent(callbacks, scope, paymentData)
        },
    )
}

@Composable
fun ReviewScaffoldContent(
    callbacks: Map<String, (Array<out Any?>) -> Unit>,
    scope: PaddingValues,
    paymentData: PtpInteracPaymentData,
) {
    // The Column fills the screen and places the banner, the details list and the footer in that
    // order, top to bottom.
    Column(
        modifier = Modifier
            .then(Modifier.fillMaxSize())
            .testTag("bellaRix:reviewPayment:bodyContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MakePaymentBanner.makePaymentBanner()

        // weight(1f) gives the list only the height left after the banner and footer are measured,
        // so the details scroll while the footer stays visible below them.
        LazyColumn(
            modifier = Modifier.weight(1f).testTag("bellaRix:reviewPayment:lazyColumn"),
        ) {
            // The whole details section is a single lazy item, so it is composed and scrolled as
            // one block.
            item { detailsSection(paymentData, callbacks) }
        }

        // Footer
        Column(
            modifier = Modifier
                .testTag("bellaRix:reviewPayment:footerColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            footerCard(callbacks)
        }
    }
}

/**
 * Shows the title, then a card whose content comes from building InteracPaymentReviewScreen with
 * the data and callbacks and invoking the result, then the payment notice.
 */
@Composable
fun detailsSection(
    paymentData: PtpInteracPaymentData,
    callbacks: Map<String, (Array<out Any?>) -> Unit>,
) {
    Column(
        modifier = Modifier
            .then(Modifier.fillMaxSize())
            .padding(Spacing.SMALL_16.space)
            .testTag("bellaRix:reviewPayment:detailsUi"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses TextAlign.Start and clips overflow, so a long title is cut at the edge
        // rather than ellipsized.
        centeredTitleText(
            text = stringResource(2132017780),
            modifier = Modifier.padding(bottom = Spacing.SMALL_16.space)
                .fillMaxWidth()
                .testTag("bellaRix:reviewPayment:paymentRequestTitle"),
            color = Color.Black,
            overflow = TextOverflow.Clip,
            textAlign = TextAlign.Start,
        )

        // Card
        Card(
            modifier = Modifier
                .then(Modifier.fillMaxWidth())
                .testTag("bellaRix:reviewPayment:detailsCard"),
            shape = RoundedCornerShape(10),
            elevation = 5.dp,
        ) {
            // Review payment content
            InteracPaymentReviewScreen(paymentData, callbacks)()
        }

        // Payment message
        val paymentDescription =
            buildAnnotatedString {
                // The notice joins three string resources in order, and only the text appended
                // inside withStyle gets the italic span.
                append(stringResource(2132017775))
                withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                    append(stringResource(2132017710))
                }
                append(stringResource(2132017774))
            }
        annotatedBodyText(
            text = paymentDescription,
            color = colorResource(R.color.custom_color_614300),
            modifier = Modifier
                .padding(top = Spacing.SMALL_20.space, bottom = Spacing.SMALL_20.space)
                .fillMaxWidth()
                .testTag("bellaRix:reviewPayment:paymentDescription"),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Puts the footer actions on a full-width white surface with a transparent colour and 0.dp.
 */
@Composable
fun footerCard(callbacks: Map<String, (Array<out Any?>) -> Unit>) {
    // Only modifier is named, and the remaining arguments are positional, so they must stay in
    // BorderedSurface's parameter order.
    BorderedSurface(
        modifier = Modifier
            .then(Modifier.fillMaxWidth())
            .testTag("bellaRix:reviewPayment:footerCard"),
        ColorToken.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.NONE.space,
    ) {
        ReviewFooterContent(callbacks)
    }
}

/**
 * Emits a Row followed by a HorizontalDivider, so the caller's layout stacks each row with its own
 * divider.
 */
@Composable
fun keyValueRow(label: String, value: String, isPending: Boolean) {
    // The value is the only unweighted child, so it is measured first at 60% of the row, and the
    // weighted label fills what remains. On a 400 dp row that is 240 dp for the value and 160 dp
    // for the label.
    Row(
        modifier = Modifier.then(Modifier.fillMaxWidth()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Static labels
        bodyText(
            text = label,
            color = colorResource(2131099828),
            modifier = Modifier.then(Modifier.fillMaxWidth(0.4f))
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_20.space,
                    end = Spacing.SMALL_16.space,
                )
                .weight(1f)
                .testTag("bellaRix:reviewPayment:staticLabel"),
            textAlign = TextAlign.Start,
        )
        // Static label values
        val paymentValue =
            if (isPending) {
                // When isPending is true, value is ignored and a three-part pending notice with an
                // italic middle part is shown instead.
                buildAnnotatedString {
                    append(stringResource(2132017776))
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(stringResource(2132017706))
                    }
                    append(stringResource(2132017777))
                }
            } else {
                value
            }
        // The chosen text is wrapped in a normal-weight span and aligned to the end, so values
        // line up on the right edge.
        annotatedBodyText(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(paymentValue)
                }
            },
            color = Color.Black,
            modifier = Modifier.then(Modifier.fillMaxWidth(0.6f))
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_20.space,
                    end = Spacing.SMALL_16.space,
                )
                .testTag("bellaRix:reviewPayment:staticLabelValue"),
            textAlign = TextAlign.End,
        )
    }
    // Divider
    HorizontalDivider(
        modifier = Modifier
            .padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.SMALL_20.space,
                end = Spacing.SMALL_16.space,
            ),
        thickness = Spacing.TINY_1.space,
        color = colorResource(R.color.custom_color_D3D3D3),
    )
}
