/*
 * Chooses what the swap screen shows from the page load state: a no-offer view, an error screen, a
 * loading column for the swap candidate, or the full list once loaded.
 */
package app.offers.swap

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.NoOfferContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.showErrorScreen
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import offers.ui.state.PageLoadState
import offers.ui.state.SwapInProgressPageState
import offers.ui.state.SwapInProgressState

@Composable
fun SwapScreen(
    uiState: OfferUiState,
    swapInProgressPageState: SwapInProgressPageState,
    addViewInCenter: (Boolean) -> Unit,
    swapCandidate: OfferTile,
) {
    with(swapInProgressPageState.swapInProgressPageLoadState) {
        when (this) {
            is PageLoadState.Empty -> {
                NoOfferContent()
            }

            is PageLoadState.Error -> {
                showErrorScreen {
                    // Tapping the error's number navigates with the value the error screen passes
                    // back.
                    uiState.setNavigation { OffersEvent.OnGenericErrorNumberClicked(it) }
                }
            }

            is PageLoadState.InitialLoading -> {
                // While loading, the column content gets only uiState and the candidate tile.
                LazyColumn(
                    content = SwapLazyColumnContent(
                        viewModel = uiState,
                        tile = swapCandidate,
                    ),
                )
            }

            is PageLoadState.Success -> {
                // The success state carries the swap state that drives the search bar and filters.
                val swapInProgressState = (this as PageLoadState.Success).swapInProgressState
                // Offers come from the page state rather than the success state.
                val offers = swapInProgressPageState.swapCandidate
                // addViewInCenter is passed through unchanged under the list's applied-coupon
                // parameter name.
                SwapListScreen(
                    offers = offers,
                    swapInProgressState = swapInProgressState,
                    addAppliedCouponViewInCenter = addViewInCenter,
                    uiState = uiState,
                )
            }
        }
    }
}
