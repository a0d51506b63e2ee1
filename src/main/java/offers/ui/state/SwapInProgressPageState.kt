/*
 * Pairs the offer tile being swapped with its page's load state.
 */
package offers.ui.state

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

data class SwapInProgressPageState(
    val swapCandidate: OfferTile,
    val swapInProgressPageLoadState: PageLoadState
)
