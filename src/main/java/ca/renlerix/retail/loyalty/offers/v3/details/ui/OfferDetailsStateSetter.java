/*
 * A one-argument callback that writes each value it gets into the captured view model's state and
 * returns Unit. The argument must be an OfferDetailViewState, or the cast throws.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import kotlin.Unit;

import offers.state.OfferDetailViewState;

public final class OfferDetailsStateSetter implements kotlin.jvm.functions.Function1 {
    public final OfferDetailViewModel receiver;

    public OfferDetailsStateSetter(OfferDetailViewModel offerDetailViewModel) {
        this.receiver = offerDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.receiver.getState().setValue((OfferDetailViewState) obj);
        return Unit.INSTANCE;
    }
}
