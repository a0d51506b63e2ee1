/*
 * Turns a search query into a SetSearchQuery action for the weekly offers screen. Each call posts
 * that action to the shared UI state, with false as its last argument.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction

class WeeklyOfferClickHandler(private val eventHandler: UiState<OffersAction, *, *, *>) : (String) -> Unit {
    override fun invoke(query: String) {
        eventHandler.setEvent(OffersAction.SetSearchQuery(ScreenType.WeeklyOffers, query, false))
    }
}
