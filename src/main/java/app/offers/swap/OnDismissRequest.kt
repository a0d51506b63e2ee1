/*
 * Callable that clears the swap screen's search by sending a search-query action with a null query
 * and the search icon flag off.
 */
package app.offers.swap

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType

class OnDismissRequest(private val uiState: OfferUiState) : (Unit) -> Unit {
    override fun invoke(dismiss: Unit) {
        uiState.setEvent(
            OffersAction.SetSearchQuery(
                screenType = ScreenType.SwapInProgress,
                filterQuery = null,
                isSearchIconClicked = false,
            ),
        )
    }
}
