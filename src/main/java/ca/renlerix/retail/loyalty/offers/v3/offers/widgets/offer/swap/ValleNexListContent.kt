/*
 * Fills a lazy list for the ValleNex swap screen in a fixed order. A back row always comes first.
 * A count row follows only when swapRemainingCount is nonzero. After that comes either a single
 * error row when there are no tiles, or the tiles laid out as grid rows followed by a trailing
 * spacer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OffersGrid
import offers.ui.state.OffersState
import app.offers.swap.OfferUiState

class ValleNexListContent(
    private val offer: OffersState,
    private val items: List<OfferTile>,
    private val dispatcher: OfferUiState
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            SwapBackItem(dispatcher)
        }
        if (offer.swapRemainingCount != 0) {
            listScope.item {
                SwapOfferCountItem(offer, items, dispatcher)
            }
        }
        if (items.isEmpty()) {
            listScope.item(content = errorItemLambda)
        } else {
            // chunked(2) pairs the tiles. With 5 tiles this gives rows of 2, 2 and 1, so the last
            // grid row can hold a single tile.
            val rows = items.chunked(2)
            listScope.items(rows) { row ->
                OffersGrid.offersGrid(dispatcher, ScreenType.ValleNex, row)
            }
            listScope.item(content = spacerItemLambda)
        }
    }
}
