/*
 * Turns a query string into a SetSearchQuery action for the ValleNex screen, always pushed to
 * history, and sends it as an event through the injected UiState, so an instance can serve as a
 * plain (String) -> Unit callback.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import offers.ui.state.OffersState

class SwapOfferClickHandler(
    private val dispatcher: UiState<OffersAction, *, *, *>
) : (String) -> Unit {
    override fun invoke(query: String) {
        val screenType = ScreenType.ValleNex
        val pushToHistory = true
        val setSearchQuery = OffersAction.SetSearchQuery(screenType, query, pushToHistory)
        dispatcher.setEvent(setSearchQuery)
    }
}
