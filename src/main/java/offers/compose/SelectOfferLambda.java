/*
 * Takes an Integer index and sends the captured UiState a Function0 that builds
 * OffersEvent.SelectOffer for that index, then returns Unit.
 */
package offers.compose;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SelectOfferLambda implements kotlin.jvm.functions.Function1 {
    public final UiState $listener;

    public SelectOfferLambda(UiState uiState) {
        this.$listener = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Integer argument throws here, before anything is sent.
        int index = (Integer) obj;
        // The index is copied into the supplier, so later calls of this lambda do not affect
        // events already queued.
        Function0 createEvent = () -> new OffersEvent.SelectOffer(index);
        this.$listener.sendEvent(createEvent);
        return Unit.INSTANCE;
    }
}
