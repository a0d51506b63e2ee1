/*
 * Sets a navigation on uiState that, when invoked, builds OffersEvent.ShopNowClicked for the
 * stored offerId.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavigateToOfferAction implements Function0 {
    public final UiState uiState;
    public final String offerId;

    public NavigateToOfferAction(UiState uiState, String offerId) {
        this.uiState = uiState;
        this.offerId = offerId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Copying offerId to a local lets the lambda capture only the string rather than this
        // object.
        String offerId = this.offerId;
        // Every call of the lambda creates a new ShopNowClicked with the same offerId.
        Function0 navigation = () -> new OffersEvent.ShopNowClicked(offerId);
        this.uiState.setNavigation(navigation);
        return Unit.INSTANCE;
    }
}
