package compose

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

/** What the weekly offers carousel of a dashboard shows. */
sealed class WeeklyOffersState {
    object Loading : WeeklyOffersState()
    object Idle : WeeklyOffersState()
    data class Success(val offers: List<OfferTile>) : WeeklyOffersState()
}
