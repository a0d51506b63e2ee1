/*
 * Turns a tile click into a navigation request on the view model, built from the clicked tile by
 * OfferTileFactory.
 */
package app.offers.ui4

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent

class OfferTileDetailClickListener(private val viewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>) : ((OfferTile) -> Unit) {
    override fun invoke(offerTile: OfferTile) {
        // Uses setNavigation rather than setEvent, so this click goes down the navigation path
        // instead of the action path.
        viewModel.setNavigation(
            OfferTileFactory(offerTile)
        )
    }
}
