/*
 * Composes one swap-offer item in a fixed order: a loading row, then a swap card, then
 * showLazyLoadingRows on the list scope captured when the item was built. The card takes the
 * tile's banner icon from OfferDisplayHelper.getBannerIcon, its description, the flag true, and a
 * ScrollableBodyContent.
 */
package app.offers.swap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.showLazyLoadingRows
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.showLoadingRow
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.swapCard as SwapOfferDescriptionColumn
import app.offers.ui2.OfferDisplayHelper

class SwapOfferItem(
    private val tile: OfferTile,
    private val viewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    private val listScope: LazyListScope,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        showLoadingRow()
        // ScrollableBodyContent is remembered with viewModel as its key, so recompositions reuse
        // one instance until the UiState object changes.
        SwapOfferDescriptionColumn(
            OfferDisplayHelper.getBannerIcon(tile.bannerType),
            tile.description,
            true,
            remember(viewModel) { ScrollableBodyContent(viewModel) }
        )

        // This call gets the LazyListScope passed to the constructor, not the item scope from
        // invoke.
        showLazyLoadingRows(listScope)
    }
}
