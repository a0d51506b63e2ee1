/*
 * Builds the swap list's search bar, deriving the filter button label and the result count from
 * the swap state.
 */
package app.offers.swap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.SearchBar
import offers.ui.state.SwapInProgressState

@Composable
fun SwapDetailsItem(swapState: SwapInProgressState, offers: List<OfferTile>, uiState: OfferUiState) {
    val filterCount = swapState.appliedFilterCount
    // With no applied filters a plain label is used; otherwise the count is formatted into a
    // second string resource.
    val filterButtonText = if (filterCount == 0) stringResource(2132019286) else stringResource(2132019287, filterCount)
    val resultCount = when {
        offers.isEmpty() -> ""
        // A count shows only for a non-empty list narrowed by a filter or query; three offers with
        // neither give empty text.
        filterCount > 0 || !swapState.searchQuery.isNullOrEmpty() ->
            stringResource(2132019341, offers.size)

        else -> {
            ""
        }
    }
    // Handlers are remembered and rebuilt only when their state keys change.
    SearchBar(
        searchTerm = swapState.searchQuery,
        filterText = filterButtonText,
        searchResultText = resultCount,
        searchQueryEntered = remember(uiState) { OnSearchTextChanged(uiState) },
        searchQueryCleared = remember(uiState) { OnDismissRequest(uiState) },
        filterClickAction = remember(swapState, uiState) { OnFilterApplied(swapState, uiState) },
        searchKeyInvokeHandler = remember(uiState) { SwapEventHandler(uiState) },
    )
}
