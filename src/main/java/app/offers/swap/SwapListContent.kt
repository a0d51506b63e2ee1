/*
 * Fills a lazy list for the swap flow: a header and a search row come first, then either the
 * empty-state item or one loader widget per offer, and finally a spacer.
 */
package app.offers.swap

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import offers.ui.state.SwapInProgressState

class SwapListContent(
    private val offers: List<OfferTile>,
    private val uiState: OfferUiState,
    private val tile: OfferTile,
    private val swapState: SwapInProgressState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                SwapHeaderItem(uiState = uiState, tile = tile)
            }

            item {
                SwapDetailsItem(swapState = swapState, offers = offers, uiState = uiState)
            }

            when {
                // With no offers, the header and search bar still show, so filters and the query
                // can still be changed.
                offers.isEmpty() -> {
                    item(content = SwapListLambdas.EMPTY_ITEM)
                    // The empty state is shown without the trailing spacer
                    return
                }
                else -> {
                    items(
                        items = offers.filterNotNull(),
                    ) {
                        SwapOfferLoaderWidget(
                            offer = it,
                            modifier = Modifier.padding(horizontal = OfferDP.updated_24),
                            onClick = { uiState.setAction(if (it.inBasket) OffersAction.OpenOfferDetails(it) else OffersAction.SelectSwapCandidate(it)) },
                        )
                    }
                }
            }
            // Reached only when offers exist, because the empty branch returns first.
            item(content = SwapListLambdas.SPACER_ITEM)
        }
    }
}
