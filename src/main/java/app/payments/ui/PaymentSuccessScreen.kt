/*
 * Sets the JVM class name that Java sees for this file's top-level functions. Content builds the
 * completed-payment screen as a Scaffold: a PaymentCompleteTitle top bar over a white scrolling
 * column. The column holds a centred title, a two-part description and the home and dashboard
 * buttons. Its private actionButton is local to this file and styles buttons the same way as the
 * one in PaymentActions, but its tags start with "bellaRix:paymentComplete:".
 */
@file:JvmName("PaymentSuccessScreen")

package app.payments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.button.Button
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import typography.BodyText
import typography.TitleText

/** The completed Interac payment: its title, the completion text and the home and dashboard buttons. */
@Composable
fun Content(onHome: () -> Unit, onDashboard: () -> Unit) {
    // The title object is constructed and invoked directly with the current composer and a zero
    // argument.
    Scaffold(topBar = { PaymentCompleteTitle().invoke(currentComposer, 0) }) {
        // Applying the scaffold's padding (it) keeps the body below the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorToken.WHITE.color)
                .padding(it)
                .verticalScroll(rememberScrollState())
                .testTag("bellaRix:paymentComplete:bodyContent"),
        ) {
            TitleText(
                stringResource(R.string.bankpay_payment_complete_title),
                Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space).testTag("bellaRix:paymentComplete:title"),
                Color.Black,
                TextAlign.Center,
            )
            // The two description strings are joined with one space; this text gets a wider
            // horizontal inset than the title.
            BodyText(
                stringResource(R.string.bellaRix_paymentComplete_completeDescriptionPart1) + " " +
                    stringResource(R.string.bellaRix_paymentComplete_completeDescriptionPart2),
                Modifier.fillMaxWidth().padding(horizontal = Spacing.MEDIUM_40.space),
                textAlign = TextAlign.Center,
            )
            // Home comes first, and each caller lambda goes straight to its button.
            actionButton(stringResource(R.string.bankpay_payment_complete_home), "homeButton", onHome)
            actionButton(stringResource(R.string.bankpay_payment_complete_dashboard), "dashboardButton", onDashboard)
        }
    }
}

/**
 * Example: tag "homeButton" gives "bellaRix:paymentComplete:homeButton".
 */
@Composable
private fun actionButton(text: String, tag: String, onClick: () -> Unit) {
    Button(
        modifier = Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space).testTag("bellaRix:paymentComplete:$tag"),
        buttonColors = ButtonDefaults.buttonColors(colorResource(2131099821), Color.White),
        text = text,
        content = PendingPaymentComposables.buttonContent,
        shape = RoundedCornerShape(20),
        action = onClick,
    )
}
