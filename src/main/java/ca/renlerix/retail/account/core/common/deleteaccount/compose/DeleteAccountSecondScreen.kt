/*
 * Draws the confirming second step of account deletion as one scrollable column: a centred title,
 * a wallet image, explanatory body text, an optional card-number row, then a stay button and a
 * text-style continue button. The caller passes the card number and both click handlers. The
 * screen keeps no state of its own besides its scroll position, and each button only invokes the
 * handler it was given. Test tags prefixed "deleteAccountSecondScreen:" mark the image, the card
 * row and both buttons for UI tests.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ca.renlerix.app.splash_screen.VerticalSpacer
import components.ActionRow
import components.Button
import app.button.TextButton
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.headline6Text

/**
 * cardNumber is shown exactly as given, so any grouping must be done by the caller; null or empty
 * hides the card row.
 */
@Composable
internal fun DeleteAccountSecondScreen(
    cardNumber: String?,
    onContinue: () -> Unit,
    onStay: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = Spacing.MEDIUM_40.space, horizontal = Spacing.SMALL_16.space)
    ) {
        // The title is limited to 80% of the column width and centred, so long titles wrap in a
        // narrower block; it uses the bundled title_font at 24sp.
        Text(
            text = stringResource(R.string.delete_account_second_screen_title),
            modifier = Modifier.fillMaxWidth(0.8f).align(Alignment.CenterHorizontally),
            color = Color.Black,
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.title_font)),
            textAlign = TextAlign.Center
        )
        VerticalSpacer(Spacing.MEDIUM_32, Modifier)
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.icon_wallet_v3),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally).testTag(
                "deleteAccountSecondScreen:walletLogo",
            ),
            alignment = Alignment.Center
        )
        VerticalSpacer(Spacing.MEDIUM_32, Modifier)
        bodyText(
            text = stringResource(R.string.delete_account_second_screen_body),
            color = Color.Black,
            textAlign = TextAlign.Center
        )
        // TextUtils.isEmpty is true for both null and "", so the spacer and the card row are added
        // together only for a non-empty number.
        if (!TextUtils.isEmpty(cardNumber)) {
            Spacer(Modifier.height(Spacing.SMALL_16.space))
            ActionRow(
                modifier = Modifier.testTag(
                    "deleteAccountSecondScreen:cardNumber",
                ),
                title = stringResource(R.string.delete_account_card_number_title),
                body = cardNumber,
                headline = { headline6Text(text = it, color = Color.Black) },
                bodyText = { bodyText(text = it, color = Color.Black) }
            )
        }
        Spacer(Modifier.weight(1f))
        // The stay button fills its text slot with the white headline lambda, so its label uses
        // title styling on the primary colour.
        Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.primary
            ),
            text = stringResource(R.string.button_label_stay),
            shape = MaterialTheme.shapes.small,
            modifier = Modifier.testTag(
                "deleteAccountSecondScreen:stayButton",
            ),
            textComposable = DeleteAccountLambdasDark.titleLambdaDark,
            onClick = onStay
        )
        VerticalSpacer(Spacing.TINY_8, Modifier)
        // Continue is a transparent, full-width text button whose label comes from the black
        // centred body lambda, so it reads as secondary to stay.
        TextButton(
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Black
            ),
            text = stringResource(R.string.button_label_continue),
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally).testTag(
                "deleteAccountSecondScreen:continueButton",
            ),
            checked = true,
            content = DeleteAccountLambdasDark.bodyLambdaDark,
            action = onContinue
        )
    }
}
