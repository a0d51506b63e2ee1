/*
 * Content for a loaded swap page: the offers, the search query, applied and available filters with
 * a count, a loader flag and an optional target offer.
 */
package offers.ui.state

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

data class SwapInProgressState(
    val offers: List<OfferTile>,
    val searchQuery: String?,
    val appliedFilterCount: Int,
    val appliedFilters: OffersFilterSet,
    val availableFilters: OffersFilterSet,
    val shouldShowLoader: Boolean,
    val targetOffer: OfferTile?
)
