/*
 * Adapts a Unit-taking callback so that each call posts the activate-all-offers action to the
 * shared UI state.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction

class RefreshWeeklyOffersAction(private val eventHandler: UiState<OffersAction, *, *, *>) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        eventHandler.setEvent(OffersAction.ActivateAllOffersCtaClicked)
    }
}
