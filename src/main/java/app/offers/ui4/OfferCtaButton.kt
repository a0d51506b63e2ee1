/*
 * Lays out a centered row holding an optional icon and a label, with the label text and its color
 * read from resource IDs on the offer style.
 */
package app.offers.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import app.compose.semantics.weightedBodyText
import app.offer.OfferButtonStyle as OfferCtaButtonStyle

@Composable
fun OfferCtaButton(offerCtaStyle: OfferCtaButtonStyle) {
    // iconRes may be null; then no image is drawn and the row holds only the spacer and the label.
    val sliderImage = offerCtaStyle.iconRes
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.TINY_8.space)
            .padding(vertical = Spacing.SMALL_16.space)
            .testTag("offersActiveButton"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services skip it and read only the
        // label.
        sliderImage?.let { Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(3.dp)) }
        Spacer(modifier = Modifier.height(10.dp))
        // stringResource and colorResource look up the style's IDs at composition time, so each
        // must name an existing resource or Android throws Resources.NotFoundException.
        weightedBodyText(
            text = stringResource(offerCtaStyle.labelRes),
            color = colorResource(offerCtaStyle.textColorRes),
        )
    }
}
