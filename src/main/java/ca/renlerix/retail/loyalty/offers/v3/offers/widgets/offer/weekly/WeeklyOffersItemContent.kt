/*
 * Draws one entry of a lazy weekly-offers list. It looks up the group of offer tiles at the given
 * index and renders it through OffersGrid, using the WeeklyOffers screen type and the shared
 * offers UI state. The tile groups and the state are fixed at construction.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OffersGrid
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import java.util.ArrayList

internal class WeeklyOffersItemContent(
    private val items: ArrayList<List<@JvmSuppressWildcards OfferTile>>,
    private val uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>
) {

    /**
     * Has the (LazyItemScope, Int) shape of lazy item content. The index must lie in 0 until
     * items.size, for example 0 to 2 for three groups, or items[index] throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        OffersGrid.offersGrid(
            uiState = uiState,
            screenType = ScreenType.WeeklyOffers,
            offerTiles = items[index]
        )
    }
}
