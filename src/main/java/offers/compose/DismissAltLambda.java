/*
 * Posts OffersAction.PullToRefreshOnWeeklyOffers to the captured UiState through setEvent on each
 * invoke, then returns Unit.
 */
package offers.compose;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissAltLambda implements Function0 {
    public final UiState $listener;

    public DismissAltLambda(UiState uiState) {
        this.$listener = uiState;
    }

    @Override
    public final Object invoke() {
        // The same singleton goes out every time, so repeated calls look identical to the
        // receiver.
        this.$listener.setEvent(OffersAction.PullToRefreshOnWeeklyOffers.INSTANCE);
        return Unit.INSTANCE;
    }
}
