/*
 * Posts the swap-cancelled event on the held UI state whenever it is invoked, the same effect
 * ActionThunk has with kind 0, and returns Unit.
 */
package app.offers.swap;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import kotlin.jvm.functions.Function0;

public final class SelectDefaultOfferAction implements Function0 {
    public final UiState uiState;

    public SelectDefaultOfferAction(UiState uiState) {
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        uiState.setEvent(OffersAction.SwapCancelled.INSTANCE);
        return Unit.INSTANCE;
    }
}
