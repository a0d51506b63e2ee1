package app.offers.ui4

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

/**
 * A detail click sets navigation, not an event, built by OfferTileFactory from the tile.
 */
class OfferTileDetailClickListener(private val viewModel: UiState) : ((it: OfferTile) -> Unit) {
    override fun invoke(offerTile: OfferTile) {
        viewModel.setNavigation(
            OfferTileFactory(offerTile)
        )
    }
}
