/*
 * Draws the first page of the delete-account flow: a centred title, an illustration and body text
 * above two buttons, all in a vertically scrolling column. The screen keeps no state of its own.
 * The Stay button calls onStay and the Continue text button calls onContinue, so the caller
 * decides what each choice does, such as moving to another page. Test tags on the image and on
 * both buttons let UI tests find them.
 */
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
import ca.renlerix.app.splash_screen.VerticalSpacer
import components.Button
import app.button.TextButton
import ca.renlerix.retail.account.core.common.R
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.subtitleBoldText

/**
 * Neither lambda runs during composition. The Stay button's onClick calls onStay and the Continue
 * button's action calls onContinue, once per tap, with no arguments and nothing read back.
 */
@Composable
internal fun DeleteAccountFirstScreen(
    onContinue: () -> Unit, onStay: () -> Unit
) {
    // Because verticalScroll comes before padding, the padding sits inside the scrolling content
    // and scrolls with it rather than framing a fixed viewport. rememberScrollState keeps the
    // scroll position across recompositions. Horizontal padding comes from Spacing.SMALL_16 and
    // vertical padding from Spacing.MEDIUM_40.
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
        VerticalSpacer(Spacing.MEDIUM_32, Modifier)

        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it. The image sets its own CenterHorizontally alignment because the column
        // aligns children to the start by default. The full R path names this module's resources
        // explicitly, though the imported R already refers to the same class.
        Image(
            painter = painterResource(id = ca.renlerix.retail.account.core.common.R.drawable.ic_delete_my_account),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("deleteAccountFirstScreen:idLogo")
        )
        // Space between the Icon and Body Text
        VerticalSpacer(Spacing.MEDIUM_32, Modifier)

        //  Body Text
        bodyText(
            text = stringResource(id = R.string.zte_captain_mobile_delete_my_account_bodyB),
            color = Color.Black
        )
        // Flexible space above the buttons
        Spacer(modifier = Modifier.weight(1f))

        // Stay Button
        Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colors.secondary,
                contentColor = MaterialTheme.colors.onSecondary
            ),
            text = stringResource(id = R.string.zte_captain_mobile_delete_my_account_stay),
            textComposable = { text ->
                subtitleBoldText(
                    text = text,
                    modifier = Modifier
                        .padding(
                            bottom = Spacing.TINY_4.space,
                        ),
                    color = Color.Black
                )
            },
            shape = MaterialTheme.shapes.small,
            modifier = Modifier.testTag("deleteAccountFirstScreen:stayButton"),
            onClick = { onStay() }
        )
        // Space between the buttons
        VerticalSpacer(Spacing.TINY_8, Modifier)

        // Continue Button
        TextButton(
            buttonColors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color.Black),
            text = stringResource(id = R.string.zte_captain_mobile_delete_my_account_continue),
            checked = true,
            content = { text ->
                subtitleBoldText(
                    text = text,
                    color = Color.Black
                )
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.CenterHorizontally)
                .testTag("deleteAccountFirstScreen:continueButton"),
            action = { onContinue() }
        )
    }
}
