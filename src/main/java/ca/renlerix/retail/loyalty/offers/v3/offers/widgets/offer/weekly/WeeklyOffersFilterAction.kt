/*
 * Opens the weekly offers filter screen through the view model's navigation, seeding it with the
 * applied filters, or with all available filters when none are applied.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import offers.ui.state.OffersState

/**
 * As a (Unit) -> Unit it fits a callback slot taking Unit; it reads the OffersState given at
 * construction, so a newer state needs a new instance.
 */
internal class WeeklyOffersFilterAction(
    private val uiState: OffersState,
    private val viewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val filterSet: OffersFilterSet =
            if (uiState.appliedFilers.isEmpty()) uiState.availableFilers else uiState.appliedFilers
        viewModel.setNavigation {
            OffersEvent.OpenFiltersScreen(ScreenType.WeeklyOffers, filterSet)
        }
    }
}
