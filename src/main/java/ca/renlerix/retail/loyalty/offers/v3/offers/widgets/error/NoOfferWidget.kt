/*
 * Renders the empty-offers screen as a white, full-size column holding an image, a bold label and
 * a caption, whose texts come from the label and message resources of the given EmptyOfferState.
 * The weekly offers header and the gap above it are added only when the state equals EmptyOffers,
 * which is also the default. Gaps come from calls to applySpacingModifier with a Spacing value and
 * a bare Modifier, and a plain Spacer closes the column. Test tags on the image and on both texts
 * let UI tests find them.
 */
@file:JvmName("NoOfferWidget")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.renlerix.app.splash_screen.VerticalSpacer as applySpacingModifier
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.WeeklyOffersHeader
import app.ui.typography.Spacing
import app.compose.semantics.captionText
import app.compose.semantics.subtitleBoldText
import app.offer.EmptyOfferState
import app.offer.EmptyOfferState.EmptyOffers

@Composable
fun NoOfferContent(state: EmptyOfferState = EmptyOffers) {
    val modifier = Modifier.background(Color.White, RectangleShape)
        .then(Modifier.fillMaxSize())
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // The weekly offers header is only shown when there are no offers at all
        if (state == EmptyOffers) {
            applySpacingModifier(Spacing.TINY_10, Modifier)
            // Alignment.Start overrides the column's centring for this child only, so the header
            // hugs the start edge while everything below stays centred.
            WeeklyOffersHeader(
                modifier = Modifier
                    .align(Alignment.Start)
            )
        }
        applySpacingModifier(Spacing.MEDIUM_56, Modifier)
        Image(
            painter = painterResource(id = R.drawable.offers_no_eligible_offers),
            contentDescription = "",
            modifier = Modifier
                .testTag("offersNoOfferImage"),
        )
        applySpacingModifier(Spacing.MEDIUM_40, Modifier)
        // Label and message are read from the state, so each EmptyOfferState value shows its own
        // wording in the same layout.
        subtitleBoldText(
            text = stringResource(id = state.labelRes),
            modifier = Modifier
                .testTag("offersNoOfferSubTitle"),
        )
        applySpacingModifier(Spacing.TINY_10, Modifier)
        // The fixed 255.dp width makes long messages wrap within a narrow block instead of
        // spanning the screen.
        captionText(
            text = stringResource(id = state.messageRes),
            modifier = Modifier
                .width(255.dp)
                .testTag("offersNoOfferSubTitleDescription"),
            color = colorResource(id = R.color.gray_17)
        )
        Spacer(modifier = Modifier.height(Spacing.MEDIUM_56.space))
    }
}
