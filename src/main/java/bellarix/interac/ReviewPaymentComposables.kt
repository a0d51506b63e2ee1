/*
 * Builds the review-payment screen in Jetpack Compose. ReviewPaymentScaffold places a top bar over
 * padded content. ReviewPaymentContent stacks a feature banner, a scrolling list that fills the
 * leftover height and FooterCard. PaymentDetails shows a title, a details card and a partly italic
 * description, and LabelRow draws one label/value line followed by a divider. The same paymentMap
 * of string-keyed callbacks is handed unchanged to every child that takes it, and each element
 * carries a test tag.
 */
package bellarix.interac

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
import androidx.compose.runtime.remember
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
import app.compose.semantics.annotatedBodyText as AnnotatedBodyText
import typography.BodyText
import typography.HeadlineText
import app.ui.payment.PaymentTopBarContent
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData
import ca.renlerix.retail.compose.components.BorderedSurface
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.MakePaymentFeatureBanner

object ReviewPaymentComposables {

    @Composable
    fun ReviewPaymentContent(
        paymentMap: Map<String, (Array<Any>) -> Unit>,
        paddingValues: PaddingValues,
        paymentData: InteracPaymentData
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag("bellaRix:reviewPayment:bodyContent")
        ) {
            // BANNER
            MakePaymentFeatureBanner.featureBanner()

            // The weight gives the list whatever height the banner and footer leave, so the footer
            // stays at the bottom and only the list scrolls. remember, keyed on paymentData and
            // paymentMap, rebuilds the list content only when either changes by equality. The cast
            // changes only the static type: generic arguments are erased, so no runtime check
            // happens.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .testTag("bellaRix:reviewPayment:lazyColumn"),
                content = remember(paymentData, paymentMap) { LazyListContent(paymentData, paymentMap as Map<String, (Array<Any?>) -> Unit>) }
            )

            // FOOTER
            Column(
                modifier = Modifier
                    .testTag("bellaRix:reviewPayment:footerColumn")
            ) {
                // The footer sits outside the LazyColumn, so it does not scroll away with the
                // list.
                FooterCard(paymentMap)
            }
        }
    }

    @Composable
    fun PaymentDetails(
        data: InteracPaymentData,
        paymentMap: Map<String, (Array<Any>) -> Unit>
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.SMALL_16.space)
                .testTag("bellaRix:reviewPayment:detailsUi")
        ) {
            // TITLE
            HeadlineText(
                stringResource(R.string.PAYMENT_REQUEST_TITLE),
                Modifier
                    .padding(bottom = Spacing.SMALL_16.space)
                    .fillMaxWidth()
                    .testTag("bellaRix:reviewPayment:paymentRequestTitle"),
                Color.Black,
                TextAlign.Start,
            )

            // DETAILS CARD
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bellaRix:reviewPayment:detailsCard"),

                shape = RoundedCornerShape(10),
                elevation = 5.dp
            ) {
                // The details content is constructed and invoked at once with (), so it is emitted
                // into the card's slot. RoundedCornerShape(10) rounds each corner by 10 percent of
                // the card's shorter side.
                InteracReviewDetailsContent(data, paymentMap as Map<String, (Array<Any?>) -> Unit>)()
            }

            // DESCRIPTION
            val paymentDescForThirdParty = buildAnnotatedString {
                // Three string resources are joined into one AnnotatedString, and only the middle
                // one gets an italic span, so the text still reads as one paragraph.
                append(stringResource(R.string.PAYMENT_REQUEST_DESC_EML))
                withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
                    append(stringResource(R.string.PAYMENT_REQUEST_AMOUNT))
                }
                append(stringResource(R.string.PAYMENT_REQUEST_DESC_OTPS))
            }

            // Equal SMALL_20 padding above and below separates the description from the card and
            // from whatever follows it.
            AnnotatedBodyText(
                text = paymentDescForThirdParty,
                color = colorResource(2131099922),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(top = Spacing.SMALL_20.space, bottom = Spacing.SMALL_20.space)
                    .fillMaxWidth()
                    .testTag("bellaRix:reviewPayment:paymentDescription")
            )
        }
    }

    @Composable
    fun ReviewPaymentScaffold(
        data: InteracPaymentData,
        paymentMap: Map<String, (Array<Any>) -> Unit>
    ) {
        // The scaffold passes its computed inner padding as it, and forwarding that padding keeps
        // the content from being drawn under the top bar. The same map goes to both slots, cast to
        // each child's expected element type.
        Scaffold(
            topBar = { PaymentTopBarContent(paymentMap as Map<String, (Array<out Any?>) -> Unit>) },
            content = { InteracReviewPaddedContent(data, paymentMap as Map<String, (Array<Any?>) -> Unit>)(it) }
        )
    }

    @Composable
    fun FooterCard(paymentMap: Map<String, (Array<Any>) -> Unit>) {
        // The border is transparent and has zero width, so the surface adds only a white
        // background and padding. Start padding without end padding lets the footer content reach
        // the right edge.
        BorderedSurface(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .testTag("bellaRix:reviewPayment:footerCard"),

            // Surface background
            backgroundColor = ColorToken.WHITE.color,

            // Border options.
            borderColor = Color.Transparent,
            borderWidth = 0.dp,

            // Padding around ReviewPaymentFooter
            paddingStart = Spacing.SMALL_16.space,
            paddingEnd = Spacing.NONE.space,

            // Content
            content = { ReviewPaymentFooter(paymentMap)() },
        )
    }

    /**
     * Emits a Row and then a HorizontalDivider as two siblings, so the caller's layout decides how
     * they stack; inside a Column the divider falls below the row.
     */
    @Composable
    fun LabelRow(
        label: String,
        value: String,
        displayOption: Boolean
    ) {
        // The value cell has no weight, so the Row measures it first at 60 percent of the width,
        // and the weighted label takes the rest. For example, a 400 dp row gives the value 240 dp
        // and the label 160 dp, each before its side padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // ---------- LABEL CELL ----------
            BodyText(
                text = label,
                color = colorResource(2131099926),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .padding(
                        start = Spacing.SMALL_16.space,
                        top = Spacing.SMALL_20.space,
                        end = Spacing.SMALL_16.space
                    )
                    .weight(1f)
                    .testTag("bellaRix:reviewPayment:staticLabel")
            )

            // Use String if displayOption is false, otherwise AnnotatedString
            val displayValue: CharSequence = if (!displayOption) {
                value
            } else {
                // When displayOption is true, the passed value is not shown; three string
                // resources are shown instead, with the middle one in italics.
                buildAnnotatedString {
                    append(stringResource(2132018273))
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(stringResource(2132018197))
                    }
                    append(stringResource(2132018274))
                }
            }

            // ---------- VALUE CELL ----------
            AnnotatedBodyText(
                text = buildAnnotatedString {
                    // Whichever text was chosen is wrapped in a single SemiBold span, so both
                    // branches render semi-bold.
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(displayValue)
                    }
                },
                color = Color.Black,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth(fraction = .6f)
                    .padding(
                        start = Spacing.SMALL_16.space,
                        top = Spacing.SMALL_20.space,
                        end = Spacing.SMALL_16.space
                    )
                    .testTag("bellaRix:reviewPayment:staticLabelValue")
            )
        }

        // The divider's top padding adds SMALL_20 space below the row, and its thickness comes
        // from the spacing scale.
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_20.space,
                    end = Spacing.SMALL_16.space
                ),
            // Divider options.
            thickness = Spacing.TINY_1.space,

            color = colorResource(2131099927)
        )
    }
}
