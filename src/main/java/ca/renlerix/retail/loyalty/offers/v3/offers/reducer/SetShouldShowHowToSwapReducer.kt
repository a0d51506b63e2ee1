/*
 * Stores the how-to-swap choice from a SetShouldShowHowToSwap action as a boolean in shared
 * preferences. It uses the key owned by ShouldShowHowToSwapReducer, which reads the value back.
 * Neither the view state nor uiState changes, and reduce is never called.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import app.bootstrap.AppSettings
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import kotlinx.coroutines.flow.StateFlow

class SetShouldShowHowToSwapReducer(private val settings: AppSettings) {

    /** Keeps the member's choice whether to see how swapping works next time. */
    fun reduce(
        uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        state: StateFlow<OffersViewState>,
        reduce: (OffersViewState) -> Unit
    ) {
        // The cast throws ClassCastException unless the action is SetShouldShowHowToSwap.
        val choice = (intent as OffersAction.SetShouldShowHowToSwap).shouldShowHowToSwap
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next read already sees the new value.
        settings.preferences.edit().putBoolean(ShouldShowHowToSwapReducer.SHOULD_SHOW_HOW_TO_SWAP, choice).apply()
    }
}
