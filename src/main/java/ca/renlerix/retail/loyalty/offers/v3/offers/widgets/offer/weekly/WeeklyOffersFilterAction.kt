package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import offers.ui.state.OffersState

internal class WeeklyOffersFilterAction(
    private val uiState: OffersState,
    private val viewModel: UiState<*, *, *>,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // With no filters applied, the filter screen opens with every available filter. Otherwise
        // it opens with only the applied set, so the current selection is what gets edited.
        val filterSet: OffersFilterSet =
            if (uiState.appliedFilters.isEmpty()) uiState.availableFilters else uiState.appliedFilters
        viewModel.setNavigation(
            NavigateToDirections(
                WeeklyOffersFragmentDirections.actionToFilters(
                    filterSet = filterSet
                ),
            )
        )
    }
}
