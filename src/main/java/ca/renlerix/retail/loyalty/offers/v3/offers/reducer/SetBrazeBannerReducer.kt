/*
 * Handles the SetBrazeBanner action by copying its top and bottom banners into the current view
 * state and passing that copy to the reduce callback. uiState is not used.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import kotlinx.coroutines.flow.StateFlow

class SetBrazeBannerReducer {

    /** Keeps the content cards shown above and below the offers. */
    fun reduce(
        uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        state: StateFlow<OffersViewState>,
        reduce: (OffersViewState) -> Unit
    ) {
        // The cast throws ClassCastException for any other action, so this must only be called
        // with SetBrazeBanner.
        val banners = intent as OffersAction.SetBrazeBanner
        // state.value is read at call time, and only the two banner fields change.
        reduce(state.value.copy(topBanner = banners.topBanner, bottomBanner = banners.bottomBanner))
    }
}
