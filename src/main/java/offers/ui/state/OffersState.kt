/*
 * Holds everything the Offers screen draws in one immutable snapshot: optional top and bottom
 * Braze banner cards, the offer tiles and redeemed tiles, the search text, applied and available
 * filter sets with a count, and flags for the loader, the CTAs and clearing the search field.
 * Redeemed tiles, isActive, swapRemainingCount and both CTA flags have defaults, so callers must
 * supply only the remaining values.
 */
package offers.ui.state

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

import com.braze.models.cards.Card

/**
 * State class to hold current state of Offers Screen UI
 */
data class OffersState(
    val topBrazeBanner: Card?,
    val bottomBrazeBanner: Card?,
    val offerTiles: List<OfferTile>,
    val redeemedOffers: List<OfferTile> = emptyList(),
    val isActive: Boolean = false,
    val searchQuery: String?,
    val appliedFilterCount: Int,
    val appliedFilers: OffersFilterSet,
    val availableFilers: OffersFilterSet,
    val shouldShowLoader: Boolean,
    val swapRemainingCount: Int = 0,
    val shouldShowActivateAllOffersCta: Boolean = false,
    val shouldShowAllOffersActivated: Boolean = false,
    val clearSearchField: Boolean,
) {
    /**
     * Lists every constructor property in declaration order, with each nested value printed
     * through its own toString, so a state with many tiles gives a long string.
     */
    override fun toString(): String {
        return "OffersState(" +
                "topBrazeBanner=$topBrazeBanner, " +
                "bottomBrazeBanner=$bottomBrazeBanner, " +
                "offerTiles=$offerTiles, " +
                "redeemedOffers=$redeemedOffers, " +
                "isActive=$isActive, " +
                "searchQuery=$searchQuery, " +
                "appliedFilterCount=$appliedFilterCount, " +
                "appliedFilers=$appliedFilers, " +
                "availableFilers=$availableFilers, " +
                "shouldShowLoader=$shouldShowLoader, " +
                "swapRemainingCount=$swapRemainingCount, " +
                "shouldShowActivateAllOffersCta=$shouldShowActivateAllOffersCta, " +
                "shouldShowAllOffersActivated=$shouldShowAllOffersActivated, " +
                "clearSearchField=$clearSearchField" +
                ")"
    }
}
