package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import ca.renlerix.app.splash_screen.applySpacingModifier
import ca.renlerix.retail.account.core.common.R
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.subtitleBoldText

/**
 * onStay and onContinue run only from the button clicks, never during composition, so they may
 * start navigation or pager scrolls. Stay is the filled button and Continue is a text button,
 * giving Stay the stronger visual emphasis.
 */
@Composable
internal fun DeleteAccountFirstScreen(
    onContinue: () -> Unit, onStay: () -> Unit
) {
    // Vertical scroll keeps both buttons reachable when the title, image and body text are taller
    // than the screen, for example with large font scaling. Padding comes after verticalScroll, so
    // it sits inside the scrolled content and scrolls with it instead of staying fixed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.MEDIUM_40.space)
    ) {
        // Title
        Text(
            text = stringResource(id = R.string.zte_captain_mobile_delete_my_account_title),
            fontSize = 24.sp,
            fontFamily = FontFamily(
                Font(resId = app.theme.R.font.barlow_bold)
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally),
            color = Color.Black
        )
        // Space between the Title and Icon
        applySpacingModifier(Spacing.MEDIUM_32, Modifier)

        // contentDescription is null, so accessibility services skip the image and announce only
        // the surrounding text. UI tests select this image and the buttons by their test tags, so
        // renaming a tag breaks those tests.
        Image(
            painter = painterResource(id = ca.renlerix.retail.account.core.common.R.drawable.ic_delete_my_account),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("deleteAccountFirstScreen:idLogo")
        )
        // Space between the Icon and Body Text
        applySpacingModifier(Spacing.MEDIUM_32, Modifier)

        //  Body Text
        bodyText(
            text = stringResource(id = R.string.zte_captain_mobile_delete_my_account_bodyB),
            color = Color.Black
        )
        // Flexible space above the buttons
        Spacer(modifier = Modifier.weight(1f))

        // Stay Button
        button.Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colors.i(),
                contentColor = MaterialTheme.colors.i()
            ),
            text = stringResource(id = R.string.zte_captain_mobile_delete_my_account_stay),
            textContent = { text ->
                subtitleBoldText(
                    text = text,
                    modifier = Modifier
                        .padding(
                            bottom = Spacing.TINY_4.space,
                        )
                        .align(Alignment.CenterHorizontally),
                    color = Color.Black
                )
            },
            shape = MaterialTheme.shapes.a,
            modifier = Modifier.testTag("deleteAccountFirstScreen:stayButton"),
            onClick = { onStay() }
        )
        // Space between the buttons
        applySpacingModifier(Spacing.TINY_8, Modifier)

        // Continue Button
        button.TextButton(
            colors = ButtonDefaults.buttonColors(containerColor = Color.i, contentColor = Color.Black),
            text = stringResource(id = R.string.zte_captain_mobile_delete_my_account_continue),
            textContent = { text ->
                subtitleBoldText(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = Color.Black
                )
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.CenterHorizontally)
                .testTag("deleteAccountFirstScreen:continueButton"),
            onClick = { onContinue() }
        )
    }
}
