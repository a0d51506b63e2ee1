/*
 * Defines the closed set of inputs the offers screens can send: a singleton object for each action
 * that carries no data, and a data class for each that holds a payload. Because the class is
 * sealed, a `when` over it can be exhaustive, so adding a subtype makes every such `when` cover it
 * before it compiles.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import app.markers.MarkerTwo
import app.swap.SwapOfferRequest
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ActivatedOffer
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import com.braze.models.cards.Card

sealed class OffersAction: MarkerTwo {

    data object LoadWeeklyOffers : OffersAction()
    data object LoadValleNex : OffersAction()
    data object PullToRefreshOnWeeklyOffers : OffersAction()
    data object PullToRefreshOnValleNex : OffersAction()
    data class ActivateOfferCtaClicked(val offerId: String) : OffersAction()
    data object ActivateAllOffersCtaClicked : OffersAction()
    data class ActivateOfferOnOfferDetails(val activatedOffer: ActivatedOffer) : OffersAction()
    /**
     * filterQuery is nullable, so this action can be sent with no query text; the screen type and
     * the icon-click flag travel with it.
     */
    data class SetSearchQuery(val screenType: ScreenType, val filterQuery: String?, val isSearchIconClicked: Boolean): OffersAction()
    /**
     * This action and the next carry the same OfferTile payload and differ only by type, so a
     * handler tells them apart by subtype alone.
     */
    data class ChooseOfferForSwap(val offerTile: OfferTile) : OffersAction()
    data class GetOfferForSwap(val offerTile: OfferTile) : OffersAction()
    data class Swap(val swapOfferRequest: SwapOfferRequest) : OffersAction()
    data object SwapCancelled : OffersAction()
    data class ClearSearchQueryAndFilter(val type: ScreenType) : OffersAction()
    data class OnActiveTabChanged(val activeScreenType: ScreenType) : OffersAction()
    data object ShouldShowHowToSwap : OffersAction()
    data class SetShouldShowHowToSwap(val shouldShowHowToSwap: Boolean) : OffersAction()
    data object OnSwapCompletedDoneClicked : OffersAction()
    data object OnSwapOutOfStockDoneClicked : OffersAction()
    data object DeclineOfferForSwap : OffersAction()
    data class SetFilters(val screenType: ScreenType, val offersFilterSet: OffersFilterSet) : OffersAction()
    /**
     * Either banner may be null, so one slot can be filled while the other stays empty.
     */
    data class SetBrazeBanner(val topBanner: Card?, val bottomBanner: Card?) : OffersAction()
    /**
     * A single Boolean stands for the banner, so the top and bottom banners are each reported by a
     * separate action.
     */
    data class SetBrazeBannerViewed(val topBanner: Boolean) : OffersAction()
}
