/*
 * A click handler that turns the tile's swap status into one swap event carrying the tile code and
 * sends it to onEvent.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapInfo;

import events.OfferDetailEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import status.OfferAction;

public final class SwapClickLambda implements Function0 {
    public final OfferTile offerTile;

    public final kotlin.jvm.functions.Function1 onEvent;

    public SwapClickLambda(OfferTile offerTile, kotlin.jvm.functions.Function1 onEvent) {
        this.offerTile = offerTile;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        SwapInfo swapInfo = offerTile.swapInfo;
        String str = offerTile.code;
        OfferAction offerAction = swapInfo != null ? swapInfo.offerStatus : null;
        // A missing swapInfo or status maps to -1 and so to SwapClicked. Only a status whose
        // switch-map entry is 1 sends SwapOptionsClicked, and every other status sends
        // SwapClicked.
        if ((offerAction == null ? -1 : OfferDetailsKt.StatusMappings.$SwitchMap$status$OfferAction[offerAction.ordinal()]) == 1) {
            onEvent.invoke(new OfferDetailEvent.SwapOptionsClicked(str));
        } else {
            onEvent.invoke(new OfferDetailEvent.SwapClicked(str));
        }

        return Unit.INSTANCE;
    }
}
