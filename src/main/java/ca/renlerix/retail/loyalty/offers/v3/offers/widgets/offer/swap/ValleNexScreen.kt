@file:JvmName("ValleNexScreen")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.offers.swap.OfferUiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import offers.ui.state.OffersState

/** The swap tab's loaded offers: the how-to-swap intro, the swaps left, then the offers (a tap opens an offer). */
@Composable
fun showSwapLayout(offersState: OffersState, uiState: OfferUiState) {
    LazyColumn(
        modifier = Modifier.testTag("swapOffersList"),
        content = ValleNexListContent(offersState, offersState.offerTiles, uiState)
    )
}

/** The first row of the swap list: the swap intro, whose link explains how swapping works. */
@Composable
internal fun SwapBackItem(dispatcher: OfferUiState) {
    SwapOfferContent(onHowToSwapClicked = { dispatcher.setEvent(OffersAction.ShouldShowHowToSwap) })
}

/** How many swaps the member has left. */
@Composable
internal fun SwapOfferCountItem(offer: OffersState, items: List<OfferTile>, dispatcher: OfferUiState) {
    AddSwapRemainingCount(offer.swapRemainingCount)
}
