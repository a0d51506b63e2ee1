/*
 * Draws the screen shown once a payment is complete. PaymentCompleteScreen puts
 * PaymentCompleteBody inside a Scaffold. The body stacks a feature banner, a weighted lazy list
 * holding PaymentCompleteTopView, and a footer holding PaymentCompleteButtons. The two click
 * callbacks given to the screen pass unchanged through the body to the buttons, which call them
 * from their actions. No state is held here: each composition rebuilds everything from resources
 * and parameters.
 */
package bellarix.interac

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.Button
import typography.ButtonText
import app.compose.semantics.annotatedBodyText
import app.compose.semantics.titleBoldText
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.MakePaymentFeatureBanner
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Compose functions for the screen shown after a payment completes; test tags use the
 * "bellaRix:paymentComplete:" prefix.
 */
@Instrumented
object PaymentCompleteComposables {
    /**
     * Emits two buttons with no container of their own, so the caller's Column stacks them. The
     * first is a filled button that returns to accounts; the second is a white, red-outlined
     * button that starts another payment.
     */
    @Composable
    fun PaymentCompleteButtons(onReturnToAccountsBtnClick: () -> Unit, onMakeAnotherPaymentBtnClick: () -> Unit) {
        // Padded 16 on all sides, so it sits 16 below whatever is above it and 16 above the second
        // button.
        Button(
            modifier = Modifier
                .padding(Spacing.SMALL_16.space)
                .testTag("bellaRix:paymentComplete:returnToAccountButton"),
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = 2131099918),
                contentColor = MaterialTheme.colors.onPrimary
            ),
            text = stringResource(R.string.bellaRix_action_returnToAccountsBtn_title),
            content = { ButtonText(it, color = Color.Black) },
            shape = RoundedCornerShape(20),
            action = { onReturnToAccountsBtnClick() }
        )

        // The 1-unit red stroke matches the red label passed to the second button's content.
        val outLine = BorderStroke(Spacing.TINY_1.space, Color.Red)
        // Top padding is left out here, so the gap between the two buttons is just the first
        // button's 16 bottom padding and is not doubled to 32.
        Button(
            modifier = Modifier
                .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space, bottom = Spacing.SMALL_16.space)
                .testTag("bellaRix:paymentComplete:makeAnotherPaymentButton"),
            border = outLine,
            buttonColors = ButtonDefaults.buttonColors(containerColor = Color.White),
            text = stringResource(R.string.bellaRix_action_makeAnotherPaymentBtn_title),
            content = { ButtonText(it, color = Color.Red) },
            shape = RoundedCornerShape(Spacing.SMALL_10.space),
            action = { onMakeAnotherPaymentBtnClick() }
        )
    }

    /**
     * Entry point for the screen: it passes the Scaffold's padding and both callbacks straight to
     * the body.
     */
    @Composable
    fun PaymentCompleteScreen(onReturnToAccountsBtnClick: () -> Unit, onMakeAnotherPaymentBtnClick: () -> Unit) {
        Scaffold(
            content = { paddingValues ->
                PaymentCompleteBody(onReturnToAccountsBtnClick, onMakeAnotherPaymentBtnClick, paddingValues)
            }
        )
    }
    /**
     * Scrollable header content: a confirmation image, a title and a description, placed below a
     * 40-unit top padding.
     */
    @Composable
    fun PaymentCompleteTopView() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Spacing.MEDIUM_40.space)
                .testTag("bellaRix:paymentComplete:topView"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The image fills the width at a fixed 150dp height and is centred inside those
            // bounds.
            Image(
                painter = painterResource(id = R.drawable.ic_onboard_confirmation),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .testTag("bellaRix:paymentComplete:completeIcon"),
                alignment = Alignment.Center
            )

            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space).testTag("bellaRix:paymentComplete:topSpacer1"))

            // The title is inset 16 on each side, start-aligned and capped at three lines.
            titleBoldText(
                modifier = Modifier
                    .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .testTag("bellaRix:paymentComplete:completeTitle"),
                    text = stringResource(R.string.bellaRix_paymentPreparation_sentBtn_title),
                    color = Color.Black,
                textAlign = TextAlign.Start,
                maxLines = 3,
            )
            // An 8-unit gap separates the title from the description, half the 16 used between the
            // image and the title.
            Spacer(modifier = Modifier.height(Spacing.TINY_8.space).testTag("bellaRix:paymentComplete:topSpacer2"))
            // The description is inset 32 on each side, twice the title's inset, so it sits
            // narrower than the title.
            annotatedBodyText(
                modifier = Modifier
                    .padding(start = Spacing.MEDIUM_32.space, end = Spacing.MEDIUM_32.space)
                    .fillMaxWidth()
                    .testTag("bellaRix:paymentComplete:completeDescription"),
                text = buildAnnotatedString {
                    // The text is built from three strings in order: part 1, then the email hint
                    // in italics, then part 2. The three-line cap applies to the combined string.
                    append(stringResource(R.string.bellaRix_paymentComplete_completeDescriptionPart1))
                    withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(stringResource(R.string.common_emailAddress_hintText))
                    }
                    append(stringResource(R.string.bellaRix_paymentComplete_completeDescriptionPart2))
                },
                color = colorResource(id = 2131099922),
                textAlign = TextAlign.Start,
                maxLines = 3,
            )
        }
    }

    /**
     * Lays out the banner, the scrolling area and the footer top to bottom, filling the available
     * size on a white background.
     */
    @Composable
    fun PaymentCompleteBody(
        onReturnToAccountsBtnClick: () -> Unit, onMakeAnotherPaymentBtnClick: () -> Unit,
        paddingValues: PaddingValues
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorToken.WHITE.color, RectangleShape)
                .testTag("bellaRix:paymentComplete:bodyContent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The banner sits outside the lazy list, so it stays in place while the content below
            // it scrolls.
            MakePaymentFeatureBanner.featureBanner()

            // weight(1f) gives the list whatever height is left after the unweighted banner and
            // footer are measured. This keeps the footer buttons pinned at the bottom, and only
            // the top view scrolls when space is short.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .testTag("bellaRix:paymentComplete:lazyColumn")
            ) {
                // The list holds a single item, the top view.
                item { PaymentCompleteTopView() }
            }
            Column(
                Modifier
                    .testTag("bellaRix:paymentComplete:footerColumn"),
                Arrangement.Top,
                Alignment.Start
            ) {
                PaymentCompleteButtons(onReturnToAccountsBtnClick, onMakeAnotherPaymentBtnClick)
                // Leaves 16 of space below the second button, which has no bottom spacing of its
                // own beyond its padding.
                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space).testTag("bellaRix:paymentComplete:footerSpacer"))
            }
        }
    }

}
