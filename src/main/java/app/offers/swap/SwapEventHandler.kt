/*
 * Callable run when the search key is pressed, sending the query as a search-query action with the
 * search icon flag on, unlike the typing handler.
 */
package app.offers.swap

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction

class SwapEventHandler(private val uiState: OfferUiState) : (String) -> Unit {

    override fun invoke(query: String) {
        uiState.setEvent(
            OffersAction.SetSearchQuery(
                screenType = ScreenType.SwapInProgress,
                filterQuery = query,
                isSearchIconClicked = true,
            ),
        )
    }
}
