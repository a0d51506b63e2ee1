/*
 * Draws one lazy-list row as an offers grid. For a given index it takes lists[index] and passes
 * that tile list to OffersGrid.offersGrid, using the SwapInProgress screen type and the stored
 * UiState.
 */
package app.offers.swap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OffersGrid

class SwapInProgressItem(
    private val lists: ArrayList<List<OfferTile>>,
    private val uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // index must be below lists.size. With three rows, index 3 throws
        // IndexOutOfBoundsException.
        val rowsList = lists[index]
        OffersGrid.offersGrid(
            uiState = uiState,
            screenType = ScreenType.SwapInProgress,
            offerTiles = rowsList
        )
    }
}
