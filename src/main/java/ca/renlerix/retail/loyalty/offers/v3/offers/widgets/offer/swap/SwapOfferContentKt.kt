/*
 * Draws the swap intro block inside 16-unit side padding: a bold title, then one grey annotated
 * description, then bottom spacing. The description joins three text parts, shows the middle one
 * small and raised, and ends with a blue "how it works" link that carries a string annotation.
 * Taps on the description go to an OfferTileComposable that is built from that same annotated text
 * and onHowToSwapClicked and is remembered across recompositions. The test tags swapOfferTitle and
 * swapOfferDesc let UI tests find the title and the description.
 */
@file:JvmName("SwapOfferContentKt")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.typography.Spacing
import app.compose.semantics.clickableText
import app.compose.semantics.titleBoldText

@Composable
fun SwapOfferContent(
    onHowToSwapClicked: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = Spacing.SMALL_16.space)) {
        Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
        titleBoldText(
            stringResource(R.string.offers_swap_intro_title),
            Modifier.testTag("swapOfferTitle")
        )

        Spacer(modifier = Modifier.height(Spacing.TINY_4.space))

        val descriptionColor = colorResource(R.color.grey_4)
        // The string is rebuilt on every recomposition, because each part is read through
        // stringResource and so follows the current locale.
        val descriptionText = buildAnnotatedString {
            append(stringResource(R.string.offers_swap_intro_desc_part1))
            // Smaller raised text
            withStyle(
                style = SpanStyle(
                    color = descriptionColor,
                    fontSize = 10.sp,
                    baselineShift = BaselineShift(0.5f)
                )
            ) {
                // BaselineShift(0.5f) is the same multiplier Compose uses for superscript. No
                // space is added before this part, so the raised text sits directly against part1.
                append(stringResource(R.string.offers_swap_intro_desc_part2))
            }
            // Explicit spaces separate part2 from part3 and part3 from the link text.
            append(" ")
            append(stringResource(R.string.offers_swap_intro_desc_part3))
            append(" ")
            val clickText = stringResource(R.string.offers_global_how_it_works)
            withStyle(style = SpanStyle(color = colorResource(R.color.pc_blue))) {
                // The link text serves as both the tag and the value. Because nothing is appended
                // after it, the annotated range covers exactly the link text at the end of the
                // string.
                pushStringAnnotation(clickText, clickText)
                append(clickText)
            }
        }

        // Keying on both the text and the callback means a new tap handler is built when either
        // one changes; otherwise the same instance is reused.
        val onTap = remember(descriptionText, onHowToSwapClicked) {
            OfferTileComposable(descriptionText, onHowToSwapClicked)
        }

        clickableText(
            color = descriptionColor,
            text = descriptionText,
            modifier = Modifier.testTag("swapOfferDesc"),
            onClick = onTap
        )

        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    }
}
