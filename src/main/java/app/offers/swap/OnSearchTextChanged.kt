/*
 * Callable that forwards each typed search text to the swap screen as a search-query action, with
 * the search icon flag left off.
 */
package app.offers.swap

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType

class OnSearchTextChanged(private val uiState: OfferUiState) : (String) -> Unit {
    override fun invoke(query: String) {
        uiState.setEvent(
            OffersAction.SetSearchQuery(
                screenType = ScreenType.SwapInProgress,
                filterQuery = query,
                isSearchIconClicked = false,
            ),
        )
    }
}
