/*
 * Lists the one-off outputs the offers screens emit, as a sealed set of objects and data classes,
 * so a consumer's `when` can handle every case.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import app.markers.MarkerThree
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import com.braze.models.cards.Card

sealed class OffersEvent: MarkerThree {
    data class OpenOffersDetailInfo(val screenType: ScreenType, val offerTile: OfferTile) : OffersEvent()
    data class OpenFiltersScreen(val screenType: ScreenType, val activeFilters: OffersFilterSet) : OffersEvent()
    data class OnGenericErrorNumberClicked(val phoneNumber: Int) : OffersEvent()
    data object OnUnauthorizedDialogClicked : OffersEvent()
    data class ShopNowClicked(val banner: String) : OffersEvent()
    /**
     * The flag travels with the card so the receiver can tell the two banner slots apart.
     */
    data class BrazeBannerClicked(val card: Card, val isTopBanner: Boolean) : OffersEvent()
}
