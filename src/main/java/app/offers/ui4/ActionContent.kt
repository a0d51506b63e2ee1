package app.offers.ui4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.semantics.weightedBodyText
import app.offer.OfferButtonStyle

/** The inside of OfferActionButton: the style's icon, when it has one, and its label. */
@Composable
internal fun ActionContent(offerCtaButtonStyle: OfferButtonStyle) {
    offerCtaButtonStyle.iconRes?.let { Image(painter = painterResource(it), contentDescription = null) }
    weightedBodyText(
        text = stringResource(offerCtaButtonStyle.labelRes),
        color = colorResource(offerCtaButtonStyle.textColorRes),
    )
}
