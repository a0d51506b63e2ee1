/*
 * Builds the pending-payment screen in Compose. pendingPaymentContent wraps bodyContent in a
 * scaffold, and bodyContent splits the height between a weighted lazy list and a footer that holds
 * the return button. The actions map passes unchanged from pendingPaymentContent to
 * returnToAccountButton, where a click looks up its handler by key. topView separately lays out
 * the illustration, the title and a three-span description. Test tags on the elements let UI tests
 * find each one.
 */
package app.payments.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.Button
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import app.compose.semantics.annotatedBodyText
import typography.TitleText

@Composable
fun topView() {
    // The column fills all available size, with MEDIUM_60 padding at the top before the first
    // child.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Spacing.MEDIUM_60.space)
            .testTag("bellaRix:pendingPayment:topView"),
    ) {
        // A null contentDescription makes accessibility services treat the illustration as
        // decorative; it is 90.dp high and centred across the full width.
        Image(
            painter = painterResource(R.drawable.pending_payment_illustration),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .testTag("bellaRix:pendingPayment:accountDetailsIcon"),
            alignment = Alignment.Center,
        )
        Spacer(
            modifier = Modifier
                .height(Spacing.MEDIUM_60.space)
                .testTag("bellaRix:pendingPayment:topSpacer1"),
        )
        // Padding comes before fillMaxWidth, so the black, centred title spans the parent width
        // minus the SMALL_16 inset on each side.
        TitleText(
            stringResource(R.string.e2e_pending_payment_title),
            Modifier
                .padding(
                    start = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space,
                )
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .testTag("bellaRix:pendingPayment:paymentPendingTitle"),
            Color.Black,
            TextAlign.Center,
        )
        Spacer(
            modifier = Modifier
                .height(Spacing.TINY_8.space),
        )
        // The description is one annotated string of three spans that share a colour resource and
        // a 14sp size; only the middle span, the recipient question, is bold and italic, so it
        // stands out inside the sentence.
        annotatedBodyText(
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colorResource(2131099822),
                        fontSize = 14.sp,
                    ),
                ) {
                    append(stringResource(R.string.e2e_pending_payment_description_prefix))
                }
                withStyle(
                    SpanStyle(
                        color = colorResource(2131099822),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                    ),
                ) {
                    append(stringResource(R.string.e2e_setup_recipient_question))
                }
                withStyle(
                    SpanStyle(
                        color = colorResource(2131099822),
                        fontSize = 14.sp,
                    ),
                ) {
                    append(stringResource(R.string.e2e_pending_payment_description_suffix))
                }
            },
            Modifier
                .padding(
                    start = Spacing.MEDIUM_40.space,
                    end = Spacing.MEDIUM_40.space,
                )
                .fillMaxWidth()
                .testTag("bellaRix:pendingPayment:paymentPendingDescription"),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Scaffold hands the inner padding it computes for the top bar to its content slot, which passes
 * it on to bodyContent.
 */
@Composable
fun pendingPaymentContent(
    actions: Map<String, Function1<Array<Any?>, Unit>>,
) {
    // The scaffold's content slot is bodyContent with the actions map (the decompiled PendingPaymentBodyContent).
    Scaffold(
        topBar = PendingPaymentComposables.topBar,
        content = { bodyContent(actions, it) },
    )
}

@Composable
fun bodyContent(
    actions: Map<String, Function1<Array<Any?>, Unit>>,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorToken.WHITE.color)
            .testTag("bellaRix:pendingPayment:bodyContent"),
    ) {
        // Weighted children are measured last, so the list gets only the height left after
        // the footer. This keeps the button on screen however long the list
        // grows. The list content is remembered without keys, so one instance serves every
        // recomposition.
        LazyColumn(
            modifier = Modifier
                .weight(1.0f)
                .testTag("bellaRix:pendingPayment:lazyColumn"),
            content = remember { PendingPaymentListContent() },
        )
        // The footer has no weight, so it takes its natural height: the button plus the spacer
        // under it.
        Column(
            modifier = Modifier
                .testTag("bellaRix:pendingPayment:footerColumn"),
        ) {
            returnToAccountButton(
                actions = actions,
            )
            // Keeps a SMALL_16 gap between the button and the bottom edge.
            Spacer(
                modifier = Modifier
                    .height(Spacing.SMALL_16.space),
            )
        }
    }
}

@Composable
fun returnToAccountButton(actions: Map<String, Function1<Array<Any?>, Unit>>) {
    // buttonColors takes the container colour first and the content colour second, so the label is
    // white.
    val colors = ButtonDefaults.buttonColors(colorResource(2131099821), Color.White)
    val text = stringResource(R.string.e2e_pending_payment_return_to_bank_account_cta)
    // The Int overload takes a percentage, so each corner is rounded by 20% of the shorter side.
    val shape = RoundedCornerShape(20)
    val modifier = Modifier
        .padding(Spacing.SMALL_16.space)
        .testTag("bellaRix:pendingPayment:returnToAccountButton")
    // Keyed on actions, so the click object is rebuilt only when the map changes by equals.
    // ReturnToAccountClick looks up the interac_payment_pending_click handler at click time, and a
    // map without that key makes the click throw NullPointerException.
    val onClick = remember(actions) {
        ReturnToAccountClick(actions)
    }
    Button(
        modifier = modifier,
        buttonColors = colors,
        text = text,
        content = PendingPaymentComposables.buttonContent,
        shape = shape,
        action = onClick,
    )
}
