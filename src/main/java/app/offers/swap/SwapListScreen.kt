package app.offers.swap

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.offers.ui2.OfferDisplayHelper
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.swapCard
import offers.ui.state.SwapInProgressState

/**
 * The swap in progress: the offer being swapped in (its edit ends the swap), then the member's offers that can be
 * given up for it, two tiles a row; a tile's swap button chooses it, which asks for confirmation.
 */
@Composable
fun SwapListScreen(
    offers: OfferTile,
    swapInProgressState: SwapInProgressState,
    addAppliedCouponViewInCenter: (Boolean) -> Unit,
    uiState: OfferUiState,
) {
    LazyColumn(Modifier.fillMaxSize().testTag("swapInProgressList")) {
        item { swapCard(OfferDisplayHelper.getBannerIcon(offers.bannerType), offers.description, true, ScrollableBodyContent(uiState)) }
        val rows = ArrayList(swapInProgressState.offers.chunked(2))
        items(rows.size) { SwapInProgressItem(rows, uiState)(this, it) }
    }
}
