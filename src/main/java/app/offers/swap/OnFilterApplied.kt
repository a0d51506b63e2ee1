/*
 * Callable that opens the filters screen for the swap flow. It passes the applied filters, or
 * every available filter when none are applied yet, so the screen always receives a filter set.
 */
package app.offers.swap

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import offers.ui.state.SwapInProgressState

class OnFilterApplied(private val swapState: SwapInProgressState, private val uiState: OfferUiState) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val filterSet = if (swapState.appliedFilters.isEmpty()) {
            swapState.availableFilters
        } else {
            swapState.appliedFilters
        }
        uiState.setNavigation { OffersEvent.OpenFiltersScreen(ScreenType.SwapInProgress, filterSet) }
    }
}
