/*
 * Turns a tile click into a GetOfferForSwap action sent to the view model with the whole tile.
 */
package app.offers.ui4

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction

/**
 * Being a function type, an instance can be passed wherever an (OfferTile) -> Unit callback is
 * expected.
 */
class OfferTileClickListener(private val viewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>) : ((OfferTile) -> Unit) {
    override fun invoke(offerTile: OfferTile) {
        viewModel.setEvent(
            OffersAction.GetOfferForSwap(
                offerTile
            )
        )
    }
}
