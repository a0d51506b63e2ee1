/*
 * Click action for one offer tile: each call sends an OffersAction.ChooseOfferForSwap carrying
 * that tile to the captured UiState.
 */
package app.offers.ui4;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OfferTileClickCallback implements Function0 {
    public final UiState host;
    public final OfferTile tile;

    public OfferTileClickCallback(UiState uiState, OfferTile offerTile) {
        this.host = uiState;
        this.tile = offerTile;
    }

    @Override
    public Object invoke() {
        // A new action object is built on every invocation, so repeated clicks call setEvent
        // again, each time with a fresh action for the same tile.
        this.host.setEvent(new OffersAction.ChooseOfferForSwap(this.tile));
        return Unit.INSTANCE;
    }
}
