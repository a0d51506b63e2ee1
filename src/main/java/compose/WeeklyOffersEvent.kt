package compose

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

/** What the weekly offers carousel of a dashboard reports to its screen. */
sealed class WeeklyOffersEvent {
    /** "See all" */
    object NoOpEvent : WeeklyOffersEvent()
    data class ShopNowClicked(val displayBanner: String) : WeeklyOffersEvent()
    data class OfferCardClicked(val offer: OfferTile) : WeeklyOffersEvent()
    data class ActivateOffer(val offerId: String) : WeeklyOffersEvent()
}
