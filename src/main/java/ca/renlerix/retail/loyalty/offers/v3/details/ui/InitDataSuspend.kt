/*
 * Stores the offer tile and screen type in the view state, leaving every other field unchanged. A
 * null tile is stored as null.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

internal suspend fun OfferDetailViewModel.initDataSuspend(offerTile: OfferTile?,  screenType: ScreenType) {
    state.value = state.value.copy(offerTile = offerTile, screenType = screenType)
}
