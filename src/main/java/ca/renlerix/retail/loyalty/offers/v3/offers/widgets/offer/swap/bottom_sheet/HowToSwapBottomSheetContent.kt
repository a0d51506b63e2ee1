/*
 * Lays out the how-to-swap sheet body in one padded column: a close icon, a centered headline,
 * five blocks of explanatory text and a full-width continue button. The class keeps the sheet
 * state, close callback and scope given by HowToSwapBottomSheet. It passes them unchanged into the
 * click handlers for the icon and the button, so those paths and the sheet's own dismiss request
 * all act on the same sheet. Calling the instance from the sheet's content slot emits the layout,
 * and it holds no state of its own.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.semantics.annotatedBodyText
import app.compose.semantics.bodyText
import typography.HeadlineText
import app.ui.typography.Spacing
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
class HowToSwapBottomSheetContent(
    private val sheetState: SheetState,
    private val onClose: () -> Unit,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * As an operator, the instance is called like a composable function, as in
     * HowToSwapBottomSheetContent(...)().
     */
    @Composable
    operator fun invoke() {
        // Only start and end padding are applied, and every vertical gap comes from the Spacers
        // between children.
        Column(
            Modifier.padding(
                    start = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))

            // The close icon is pinned to the end edge. Tapping it runs a handler built from the
            // same three values as the button's, and the test tag lets UI tests find it.
            Image(
                painter = painterResource(id = 2131231495),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable(onClick = LaunchSheetHideThenDismiss(
                        sheetState,
                        onClose,
                        coroutineScope
                    ))
                    .testTag("swapWelcomeCloseIcon")
            )

            HeadlineText(
                text = stringResource(id = 2132019306),
                modifier = Modifier.align(Alignment.CenterHorizontally).testTag("swapWelcomeHeader"),
            )

            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))

            // Joins three strings into one run. The middle one is set at 8 sp and lifted with
            // BaselineShift(0.5f), the value Compose uses for superscript.
            val txtDescriptionOne = buildAnnotatedString {
                append(stringResource(id = 2132019302))
                withStyle(
                    SpanStyle(
                        fontSize = 8.sp,
                        baselineShift = BaselineShift(0.5f)
                    )
                ) {
                    append(stringResource(id = 2132019303))
                }
                // Locale equality compares language, country and variant, so only a default of
                // exactly fr or fr-CA adds the space. For example, fr-FR fails both checks, and
                // the third string follows the superscript directly.
                if (Locale.getDefault() == Locale.FRENCH || Locale.getDefault() == Locale.CANADA_FRENCH) {
                    append(" ")
                }
                append(stringResource(id = 2132019304))
            }
            // maxLines = 3 caps each of the first four text blocks.
            annotatedBodyText(
                text = txtDescriptionOne,
                modifier = Modifier.testTag("swapWelcomeDescriptionOne"),
                maxLines = 3,
                color = colorResource(id = 2131100147)
            )

            Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))

            // Alternates semibold and plain parts, adding one space between neighbours, so four
            // strings get three separators.
            val txtDescriptionTwo = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(id = 2132019294))
                }
                append(" ")
                append(stringResource(id = 2132019295))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(stringResource(id = 2132019296)) }
                append(" ")
                append(stringResource(id = 2132019297))
            }

            annotatedBodyText(
                text = txtDescriptionTwo,
                modifier = Modifier.align(Alignment.CenterHorizontally).testTag("swapWelcomeDescriptionTwo"),
                maxLines = 3,
                color = colorResource(id = 2131100147)
            )

            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))

            // Uses the same four-part semibold and plain pattern as the second block, with its own
            // four strings.
            val txtDescriptionThree = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(id = 2132019298))
                }
                append(" ")
                append(stringResource(id = 2132019299))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(stringResource(id = 2132019300)) }
                append(" ")
                append(stringResource(id = 2132019301))
            }

            annotatedBodyText(
                text = txtDescriptionThree,
                modifier = Modifier.align(Alignment.CenterHorizontally).testTag("swapWelcomeDescriptionThree"),
                maxLines = 3,
                color = colorResource(id = 2131100147)
            )

            Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))

            // The fourth block is plain text and start-aligned like the first, while the other
            // blocks are centered.
            bodyText(
                text = stringResource(id = 2132019293),
                modifier = Modifier.testTag("swapWelcomeDescriptionFour"),
                maxLines = 3,
                color = colorResource(id = 2131100147)
            )
            Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
            // The fifth block sets no maxLines, unlike the four before it.
            bodyText(
                text = stringResource(id = 2132019305),
                modifier = Modifier.align(Alignment.CenterHorizontally).testTag("swapWelcomeDescriptionFive"),
                color = colorResource(id = 2131100147)
            )

            Spacer(modifier = Modifier.height(Spacing.MEDIUM_32.space))

            // The button fills the width at 50 dp, and RoundedCornerShape(20) with an Int gives
            // corners of 20 percent. Its label comes from
            // HowToSwapBottomSheetComposables.continueButtonContent.
            Button(
                onClick = LaunchSheetHideOnClose(
                    sheetState,
                    onClose,
                    coroutineScope
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .testTag("swapWelcomeContinueButton"),
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(colorResource(id = 2131100309)),
                content = HowToSwapBottomSheetComposables.continueButtonContent,
            )
            // This final spacer leaves room below the button inside the sheet.
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_56.space))
        }
    }
}
