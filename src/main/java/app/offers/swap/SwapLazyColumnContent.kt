/*
 * Supplies LazyColumn content made of exactly one item. That item is drawn by a SwapOfferItem for
 * the stored tile and UiState.
 */
package app.offers.swap

import androidx.compose.foundation.lazy.LazyListScope
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent

class SwapLazyColumnContent(
    private val viewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    private val tile: OfferTile,
) :
    Function1<LazyListScope,Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // A SwapOfferItem is created each time the item composes and is invoked with the item
        // scope. It also receives the outer LazyListScope, which it passes on to
        // showLazyLoadingRows.
        lazyListScope.item { SwapOfferItem(tile, viewModel, lazyListScope)(this) }
    }
}
