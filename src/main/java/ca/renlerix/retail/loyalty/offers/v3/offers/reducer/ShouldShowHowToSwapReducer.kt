/*
 * Decides whether to show the how-to-swap dialog by reading the saved boolean. When it is true, it
 * emits a ShowHowToSwapDialog effect through uiState. The view state and reduce callback are left
 * untouched.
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

class ShouldShowHowToSwapReducer(private val settings: AppSettings) {

    /** Shows how swapping works until the member asks not to see it again. */
    fun reduce(
        uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        state: StateFlow<OffersViewState>,
        reduce: (OffersViewState) -> Unit
    ) {
        // The default of true shows the dialog until SetShouldShowHowToSwapReducer stores false.
        if (settings.preferences.getBoolean(SHOULD_SHOW_HOW_TO_SWAP, true)) {
            uiState.setEffect(SwapEmptyStateProvider)
        }
    }

    companion object {
        /**
         * SetShouldShowHowToSwapReducer also uses this key, so renaming it loses any value already
         * saved under the old name.
         */
        const val SHOULD_SHOW_HOW_TO_SWAP = "should_show_how_to_swap"
        /**
         * setEffect receives a lambda that produces the event, not the event itself.
         */
        private val SwapEmptyStateProvider: () -> SwapEvent = { SwapEvent.ShowHowToSwapDialog }
    }
}
