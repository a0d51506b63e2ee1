/*
 * A click action for a swap: it builds a swap request from the codes of two offer tiles, posts
 * that request as a Swap event on the UI state, then runs the supplied callback.
 */
package app.offers.swap;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import kotlin.jvm.functions.Function0;

import app.swap.SwapOfferRequest;

public final class DispatchTileAndRun implements Function0 {
    public final UiState uiState;
    public final OfferTile offerTile;
    public final OfferTile otherTile;
    public final Function0 callback;

    public DispatchTileAndRun(UiState uiState, OfferTile offerTile, OfferTile otherTile, Function0 callback) {
        this.uiState = uiState;
        this.offerTile = offerTile;
        this.otherTile = otherTile;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // offerTile's code is passed first and otherTile's code second, so swapping the two
        // constructor arguments reverses the request.
        OffersAction.Swap swap = new OffersAction.Swap(new SwapOfferRequest(offerTile.code, otherTile.code));
        uiState.setEvent(swap);
        // The callback runs only after the event is posted, so an exception from setEvent means
        // the callback never runs.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
