/*
 * Runs a supplied action and then posts the decline-offer-for-swap event on the UI state,
 * returning Unit.
 */
package app.offers.swap;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import kotlin.jvm.functions.Function0;

public final class RunThenDispatch implements Function0 {
    public final Function0 action;
    public final UiState uiState;

    public RunThenDispatch(Function0 action, UiState uiState) {
        this.action = action;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // The action runs first; if it throws, the decline event is not posted.
        action.invoke();
        OffersAction.DeclineOfferForSwap declineOfferForSwap = OffersAction.DeclineOfferForSwap.INSTANCE;
        uiState.setEvent(declineOfferForSwap);
        return Unit.INSTANCE;
    }
}
