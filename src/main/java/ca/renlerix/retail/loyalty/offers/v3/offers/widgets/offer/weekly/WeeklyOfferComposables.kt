/*
 * Renders the call-to-action button of a weekly offer tile. The button style comes from the tile's
 * weekly status. For clickable tiles, clicks go to a remembered WeeklyInfoClickAction that holds
 * the activate and activated callbacks.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.offer.GrayscaleFilter
import app.offer.OfferButtonStyle
import app.offers.ui4.OfferActionButton
import app.offers.ui4.OfferCtaButton
import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

object WeeklyOfferComposables {
    @JvmStatic
    @Composable
    fun OfferTileSection(offer: OfferTile, onActivateClick: (OfferTile) -> Unit, onActivatedClick: (OfferTile) -> Unit) {
        // A tile with no weekly info or no weekly status renders nothing, because the function
        // returns early.
        val offerTileState = offer.weeklyInfo?.weeklyOfferStatus ?: return
        val bannerTag = offer.banner

        val grayscaleFilter = GrayscaleFilter.grayscaleFilter
        val buttonStyle = when (offerTileState) {
            OfferStatus.ACTIVATE -> OfferButtonStyle.Activate
            // An activated offer whose banner has shopNow set gets the shop-now style instead of
            // the activated style.
            OfferStatus.ACTIVATED -> if (bannerTag.shopNow) OfferButtonStyle.ShopNow else OfferButtonStyle.Activated
            OfferStatus.REDEEMED -> OfferButtonStyle.Redeemed
        }
        if (offer.isClickable) {
            // Keyed on the tile and both callbacks, so the click action is rebuilt only when one
            // of them changes between recompositions.
            val onClick = remember(offer, onActivateClick, onActivatedClick) {
                WeeklyInfoClickAction(offer, onActivateClick, onActivatedClick)
            }
            OfferActionButton(offerCtaStyle = buttonStyle, onCtaClicked = { onClick() })
        } else {
            // Non-clickable tiles get a button that shows the style only and has no click handler.
            OfferCtaButton(buttonStyle)
        }
    }

    /** The status order the click action reads: ACTIVATE is 1, ACTIVATED 2, REDEEMED 3. */
    object StateOrdinalMap {
        @JvmField
        val `$SwitchMap$status$OfferStatus` = IntArray(OfferStatus.values().size).also {
            it[OfferStatus.ACTIVATE.ordinal] = 1
            it[OfferStatus.ACTIVATED.ordinal] = 2
            it[OfferStatus.REDEEMED.ordinal] = 3
        }
    }
}
