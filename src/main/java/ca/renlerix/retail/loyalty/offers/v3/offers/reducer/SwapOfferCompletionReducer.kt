package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * After a completed swap, reloads the weekly offers (which resets the tab, filters and searches and
 * then asks for the swap offers again).
 */
class SwapOfferCompletionReducer(
    private val offersReducer: LoadWeeklyOffersReducer,
    private val filtersReducer: LoadValleNexReducer
) {
    suspend fun reduce(
        uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        state: StateFlow<OffersViewState>,
        reduce: (OffersViewState) -> Unit
    ) {
        offersReducer.reduce(uiState, intent, state, reduce)
    }
}
