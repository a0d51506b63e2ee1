/*
 * Picks an offer tile's call to action. A clickable tile gets a get-offer button that passes the
 * tile to onClick; otherwise a swap-unavailable button with no handler is shown.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.runtime.Composable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import app.offer.OfferButtonStyle
import app.offers.ui4.OfferActionButton
import app.offers.ui4.OfferCtaButton

@Composable
internal fun swapOfferTile(tile: OfferTile, onClick: (OfferTile) -> Unit) {
    if (tile.isClickable) {
        OfferActionButton(offerCtaStyle = OfferButtonStyle.GetOffer) { onClick(tile) }
    } else {
        OfferCtaButton(OfferButtonStyle.SwapUnavailable)
    }
}
